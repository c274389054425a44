/*
 * Base type for readers that load the file at a path into a Document.
 */
package valroza.diff;

import java.io.IOException;

public abstract class Reader {

	public abstract Document read(String path) throws IOException;
	
}

/*
 * Reads a text file into a TEXT Document, one entry per line, using FileReader's default charset.
 */
package valroza.diff;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class TextReader extends Reader {

	@Override
	public Document read(String path) throws IOException {
		// The loop ends only when readLine returns null at end of file, and try-with-resources
		// closes the file either way.
		try (BufferedReader br = new BufferedReader(new FileReader(path))) {
			Document doc = new Document(Document.Type.TEXT);
			while (true) {
				String line = br.readLine();
				if (line == null) {
					return doc;
				}
				doc.add(line);
			}
		}
	}

}

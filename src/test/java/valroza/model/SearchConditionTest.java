/*
 * Checks that a SearchCondition over an in-memory document finds every cell containing the search
 * text, even when rows differ in length or are empty.
 */
package valroza.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SearchConditionTest {

    @Test
    public void findsTheStringInEveryCellOfRowsOfUnequalLength() throws Exception {
        Document doc = new MemoryDoc("m", new String[][][] {
            {{"ab"}, {}, {"x", "y", "zab"}},
            {{"b", "a"}, {"ba", "abc"}}});
        SearchCondition search = new SearchCondition("ab", doc);
        search.run();
        StringBuilder found = new StringBuilder();
        for (CellPointer cell : search.getCellList()) {
            found.append(cell.getSheet()).append(cell.getRow()).append(cell.getColumn())
                    .append(cell.getValue()).append(' ');
        }
        // Each entry is sheet, row and column followed by the value. The cell "ba" does not
        // contain "ab", so it is absent.
        assertEquals("000ab 022zab 111abc ", found.toString());
    }

}

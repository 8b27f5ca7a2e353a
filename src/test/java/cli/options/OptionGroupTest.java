/*
 * Checks that the group takes its selected option a second time but throws
 * AlreadySelectedException for a different one, and that the first selection then stays, reported
 * by its short name "a".
 */
package cli.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.apache.commons.cli.AlreadySelectedException;
import org.apache.commons.cli.Option;
import org.junit.Test;

public class OptionGroupTest {

    @Test
    public void aSecondOptionIsRefusedOnceOneIsSelected() throws Exception {
        OptionGroup group = new OptionGroup();
        Option a = new Option("a", "all", false, "every night");
        group.setSelected(a);
        group.setSelected(a);
        try {
            group.setSelected(new Option("b", "brief"));
            fail();
        } catch (AlreadySelectedException expected) {
            assertEquals("a", group.getSelected());
        }
    }
}

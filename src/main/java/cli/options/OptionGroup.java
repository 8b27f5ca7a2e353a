package cli.options;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.cli.AlreadySelectedException;
import org.apache.commons.cli.Option;

/**
 * Group of exclusive options. In a group, only one option can be selected.
 */
public class OptionGroup extends org.apache.commons.cli.OptionGroup implements Serializable {
    /**
     * Raw map whose values are Option objects, as the cast in toString relies on.
     */
    private Map options = new HashMap();

    private String selectedName;

    private boolean required;

    /**
     * Returns the collection of options for the option group.
     */
    public Collection getOptions() {
        return super.getOptions();
    }

    public String getSelected() {
        return selectedName;
    }

    public boolean isRequired() {
        return super.isRequired();
    }

    /**
     * Sets the selected option of this group to option.
     *
     * @param option the option that is selected
     * @throws AlreadySelectedException if an option from this group has already been selected.
     */
    public void setSelected(Option option) throws AlreadySelectedException {
        // Reselecting the option already chosen is allowed. Choosing a different one while one is
        // selected throws, and the selection is kept.
        if (selectedName == null || selectedName.equals(option.getOpt())) {
            selectedName = option.getOpt();
        } else {
            throw new AlreadySelectedException(this, option);
        }
    }

    @Override
    public String toString() {
        // Options appear in HashMap order, which is unspecified. Each is written as -i() or, when
        // that is null, --h(), followed by a space and e(). An example is "[-a x, --b y]".
        StringBuffer buff = new StringBuffer();
        Iterator iter = getOptions().iterator();
        buff.append("[");

        while (iter.hasNext()) {
            Option option = (Option) iter.next();
            if (option.getOpt() != null) {
                buff.append("-");
                buff.append(option.getOpt());
            } else {
                final String ln = option.getLongOpt();
                buff.append("--").append(ln);
            }
            buff.append(" ");
            buff.append(option.getDescription());
            // The separator goes only between entries, never after the last.
            if (iter.hasNext()) {
                buff.append(", ");
            }
        }
        buff.append("]");
        return buff.toString();
    }
}

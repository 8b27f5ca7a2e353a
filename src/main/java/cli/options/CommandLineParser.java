/*
 * Contract for parsing an argument array against commons-cli Options into a CommandLine.
 */
package cli.options;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;

public interface CommandLineParser {
    CommandLine parse(Options options, String[] args, boolean stopAtNonOption)
            throws ParseException;
}

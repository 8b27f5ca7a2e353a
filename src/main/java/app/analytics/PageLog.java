/*
 * A NamedLog whose JSON type is "page"; it adds no fields.
 */
package app.analytics;

public class PageLog extends NamedLog {
    @Override
    public String getType() {
        return "page";
    }
}

package app.analytics;

public class PageLog extends NamedLog {
    @Override
    public String a() {
        return "page";
    }
}

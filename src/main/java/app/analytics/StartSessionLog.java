package app.analytics;

public class StartSessionLog extends we.a_2 {
    @Override
    public String a() {
        return "startSession";
    }
}

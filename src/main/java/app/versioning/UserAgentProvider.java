package app.versioning;

/**
 * Gives the user-agent string listing the libraries in use.
 */
public interface UserAgentProvider {
    String getUserAgent();
}

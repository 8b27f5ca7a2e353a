/*
 * Hands a repository to a view model by setting its userProfileRepository field directly.
 */
package app.state;

import app.dalvinex.UserProfileRepository;

public final class FieldAssigner {
  public static void assign(SleepProfileSingleQuestionViewModel target, UserProfileRepository repository) {
    target.userProfileRepository = repository;
  }
}

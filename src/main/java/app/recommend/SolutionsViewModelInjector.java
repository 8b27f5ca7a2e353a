package app.recommend;

import app.dalvinex.SolutionsRepository;

/**
 * Sets the members the app component injects into SolutionsViewModel, one field per method.
 */
public final class SolutionsViewModelInjector {
  public static void injectSolutionsRepository(SolutionsViewModel instance, SolutionsRepository solutionsRepository) {
    instance.solutionsRepository = solutionsRepository;
  }
}

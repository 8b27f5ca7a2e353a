/*
 * Supplies the app.dalvinex AppPreferences facade, built from eight stores of app.preferences. The
 * imported app.preferences.AppPreferences shadows the same-package facade of that simple name, so
 * every mention of the facade here is fully qualified. The constructor and create() only hold the
 * providers. get() resolves them in field order and passes the results to newInstance, which calls
 * the facade constructor.
 */
package app.dalvinex;

import app.preferences.AlarmPreferences;
import app.preferences.AppPreferences;
import app.preferences.AuthPreferences;
import app.preferences.MaxPreferences;
import app.preferences.NonClearablePreferences;
import app.preferences.RemoteConfigPreferences;
import app.preferences.SessionPreferences;
import app.preferences.UserPreferences;

import javax.inject.Provider;

/**
 * Assembles the preferences facade from eight preference stores. Each get() creates a new manager
 * and pulls every provider exactly once.
 */
public final class DriveComponentFactory implements Provider<app.dalvinex.AppPreferences> {
  /**
   * Holds the app.preferences store, not the facade this class produces, even though both share a
   * simple name.
   */
  private final Provider<AppPreferences> repositoryProvider;

  private final Provider<UserPreferences> sessionDaoProvider;

  private final Provider<AlarmPreferences> clientProvider;

  private final Provider<SessionPreferences> parserProvider;

  private final Provider<MaxPreferences> storeProvider;

  private final Provider<AuthPreferences> cacheProvider;

  private final Provider<RemoteConfigPreferences> mapperProvider;

  private final Provider<NonClearablePreferences> schedulerProvider;

  public DriveComponentFactory(Provider<AppPreferences> repositoryProvider,
      Provider<UserPreferences> sessionDaoProvider, Provider<AlarmPreferences> clientProvider,
      Provider<SessionPreferences> parserProvider, Provider<MaxPreferences> storeProvider,
      Provider<AuthPreferences> cacheProvider, Provider<RemoteConfigPreferences> mapperProvider,
      Provider<NonClearablePreferences> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionDaoProvider = sessionDaoProvider;
    this.clientProvider = clientProvider;
    this.parserProvider = parserProvider;
    this.storeProvider = storeProvider;
    this.cacheProvider = cacheProvider;
    this.mapperProvider = mapperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Static twin of the constructor that resolves no provider, so it can be called before any store
   * is available.
   */
  public static DriveComponentFactory create(
      Provider<AppPreferences> repositoryProvider,
      Provider<UserPreferences> sessionDaoProvider, Provider<AlarmPreferences> clientProvider,
      Provider<SessionPreferences> parserProvider, Provider<MaxPreferences> storeProvider,
      Provider<AuthPreferences> cacheProvider, Provider<RemoteConfigPreferences> mapperProvider,
      Provider<NonClearablePreferences> schedulerProvider) {
    return new DriveComponentFactory(repositoryProvider, sessionDaoProvider, clientProvider, parserProvider, storeProvider, cacheProvider, mapperProvider, schedulerProvider);
  }

  /**
   * Public and static so a facade can be built from ready stores without any Provider; it passes
   * all eight in one call and keeps none of them.
   */
  public static app.dalvinex.AppPreferences newInstance(AppPreferences repository,
      UserPreferences sessionDao, AlarmPreferences client, SessionPreferences parser,
      MaxPreferences store, AuthPreferences cache, RemoteConfigPreferences mapper,
      NonClearablePreferences scheduler) {
    // Argument order must match the facade constructor. When reordering, go by the
    // declared types rather than the parameter names.
    return new app.dalvinex.AppPreferences(repository, sessionDao, client, parser, store, cache, mapper, scheduler);
  }

  @Override
  public app.dalvinex.AppPreferences get() {
    // Whether two facades share a store depends on how each provider is scoped; this class adds no
    // caching of its own.
    return newInstance(repositoryProvider.get(), sessionDaoProvider.get(), clientProvider.get(), parserProvider.get(), storeProvider.get(), cacheProvider.get(), mapperProvider.get(), schedulerProvider.get());
  }
}

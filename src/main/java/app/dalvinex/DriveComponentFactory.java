package app.dalvinex;

import app.preferences.AlarmPreferences;
import app.preferences.AppPreferences;
import app.preferences.AuthPreferences;
import app.preferences.MaxPreferences;
import app.preferences.NonClearablePreferences;
import app.preferences.RemoteConfigPreferences;
import app.preferences.SessionPreferences;
import app.preferences.UserPreferences;

import rj.a_2;

/**
 * Assembles a PreferencesManager from eight preference stores. Each get() creates a new manager
 * and pulls every provider exactly once.
 */
public final class DriveComponentFactory implements a_2<PreferencesManager> {
  private final a_2<AppPreferences> repositoryProvider;

  private final a_2<UserPreferences> sessionDaoProvider;

  private final a_2<AlarmPreferences> clientProvider;

  private final a_2<SessionPreferences> parserProvider;

  private final a_2<MaxPreferences> storeProvider;

  private final a_2<AuthPreferences> cacheProvider;

  private final a_2<RemoteConfigPreferences> mapperProvider;

  private final a_2<NonClearablePreferences> schedulerProvider;

  public DriveComponentFactory(a_2<AppPreferences> repositoryProvider,
      a_2<UserPreferences> sessionDaoProvider, a_2<AlarmPreferences> clientProvider,
      a_2<SessionPreferences> parserProvider, a_2<MaxPreferences> storeProvider,
      a_2<AuthPreferences> cacheProvider, a_2<RemoteConfigPreferences> mapperProvider,
      a_2<NonClearablePreferences> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionDaoProvider = sessionDaoProvider;
    this.clientProvider = clientProvider;
    this.parserProvider = parserProvider;
    this.storeProvider = storeProvider;
    this.cacheProvider = cacheProvider;
    this.mapperProvider = mapperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static DriveComponentFactory create(
      a_2<AppPreferences> repositoryProvider,
      a_2<UserPreferences> sessionDaoProvider, a_2<AlarmPreferences> clientProvider,
      a_2<SessionPreferences> parserProvider, a_2<MaxPreferences> storeProvider,
      a_2<AuthPreferences> cacheProvider, a_2<RemoteConfigPreferences> mapperProvider,
      a_2<NonClearablePreferences> schedulerProvider) {
    return new DriveComponentFactory(repositoryProvider, sessionDaoProvider, clientProvider, parserProvider, storeProvider, cacheProvider, mapperProvider, schedulerProvider);
  }

  public static PreferencesManager newInstance(AppPreferences repository,
      UserPreferences sessionDao, AlarmPreferences client, SessionPreferences parser,
      MaxPreferences store, AuthPreferences cache, RemoteConfigPreferences mapper,
      NonClearablePreferences scheduler) {
    // Argument order must match the PreferencesManager constructor. When reordering, go by the
    // declared types rather than the parameter names.
    return new PreferencesManager(repository, sessionDao, client, parser, store, cache, mapper, scheduler);
  }

  @Override
  public PreferencesManager get() {
    // Providers are called left to right, so any side effects they have happen in this order.
    return newInstance(repositoryProvider.get(), sessionDaoProvider.get(), clientProvider.get(), parserProvider.get(), storeProvider.get(), cacheProvider.get(), mapperProvider.get(), schedulerProvider.get());
  }
}

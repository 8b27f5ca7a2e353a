/*
 * Dagger module that builds the app's shared objects from the one application instance passed to
 * its constructor. Providers marked Singleton hand out one instance per component: the context,
 * the preferences, billing, the database and the executors. Unscoped providers build a new object
 * on every injection. These include the HTTP client, the event bus, the Retrofit services and
 * plain models. The two Retrofit providers call provideOkHttpClient directly rather than through
 * Dagger, so each service gets its own client. Interface bindings map AppDbHelper to DbHelper and
 * OpenWeatherRepository to DashboardApi.
 */
package app.injection

import android.content.Context
import androidx.room.Room
import api.ApiClient
import api.FeedbackApi
import api.WeatherApi
import app.dalvinex.DashboardApi
import app.dalvinex.OpenWeatherRepository
import app.preferences.AlarmPreferences
import app.preferences.AppPreferences
import app.preferences.AuthPreferences
import app.preferences.MaxPreferences
import app.preferences.SessionPreferences
import app.preferences.UserPreferences
import app.util.AnalyticsLogger
import app.util.AppExecutors
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixnevex.drive.DriveApplication
import com.ixnevex.drive.billing.BillingClientLifecycle
import com.ixnevex.drive.persistence.DriveDatabase
import com.ixnevex.drive.persistence.DriveDatabaseMigration
import com.ixnevex.drive.persistence.db.AppDbHelper
import com.ixnevex.drive.persistence.db.DbHelper
import com.ixnevex.drive.persistence.tables.Profile
import com.squareup.otto.Bus
import com.squareup.otto.ThreadEnforcer
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import landing.LandingViewModel
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class AppModule(private val application: DriveApplication) {

    @Provides
    fun provideOkHttpClient(): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor()
        // Level NONE keeps the interceptor in the chain but logs nothing. Changing the level here
        // affects every client this module builds, including the ones made for the Retrofit
        // services.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
        return OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .build()
    }

    @Provides
    @Singleton
    fun provideContext(): Context {
        // The application doubles as the Context, so preferences and the database receive an
        // application-scoped context rather than an activity.
        return application
    }

    @Singleton
    @Provides
    fun provideDbHelper(appDbHelper: AppDbHelper): DbHelper {
        // Binds the interface to its implementation, so AppDbHelper must itself be constructible
        // by Dagger because it arrives as a parameter.
        return appDbHelper
    }

    @Provides
    fun provideApplication(): DriveApplication {
        return application
    }

    @Provides
    fun provideLandingViewModel(): LandingViewModel {
        return LandingViewModel()
    }

    @Provides
    fun provideWeatherService(): WeatherApi {
        // Because this provider is unscoped, a fresh Retrofit and client are built for each
        // injection. Gson converts JSON bodies into the types WeatherApi declares.
        val retrofit = Retrofit.Builder()
                .baseUrl(ApiClient.weatherUrl)
                .client(provideOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        return retrofit.create(WeatherApi::class.java)
    }

    @Provides
    fun provideAlarmPreferences(context: Context): AlarmPreferences {
        return AlarmPreferences(context)
    }

    @Singleton
    @Provides
    fun provideAppExecutors(): AppExecutors {
        return AppExecutors.getInstance()
    }

    @Provides
    @Singleton
    fun provideAppPreferences(context: Context): AppPreferences {
        return AppPreferences(context)
    }

    @Provides
    @Singleton
    fun provideAuthPreferences(context: Context): AuthPreferences {
        return AuthPreferences(context)
    }

    /**
     * Provide a bilingClientLifecycle object
     */
    @Provides
    @Singleton
    fun provideBillingClientLifecycle(): BillingClientLifecycle {
        return BillingClientLifecycle(application)
    }

    /**
     * Returns a Bus
     */
    @Provides
    fun provideBus(): Bus {
        // ThreadEnforcer.ANY lets events be posted from any thread. Because this provider is
        // unscoped, each injection gets a separate Bus, so posters and subscribers only meet when
        // they share one instance.
        return Bus(ThreadEnforcer.ANY)
    }

    @Provides
    fun provideDoorbellService(): FeedbackApi {
        val retrofit = Retrofit.Builder()
                .baseUrl(ApiClient.doorbellUrl)
                .client(provideOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        return retrofit.create(FeedbackApi::class.java)
    }

    /**
     * Returns the DriveDatabase singleton, building it on first use
     */
    @Provides
    @Singleton
    fun provideDriveDatabase(context: Context): DriveDatabase {
        // Locking on DriveDatabase.sLock and checking INSTANCE keeps a single database even if
        // other code builds it through the same static field.
        synchronized(DriveDatabase.sLock) {
            if (DriveDatabase.INSTANCE == null) {
                // Room applies the listed migrations in steps from older schema versions. Any gap
                // they don't cover falls to fallbackToDestructiveMigration, which recreates the
                // tables and loses their data. allowMainThreadQueries lets queries run on the UI
                // thread.
                DriveDatabase.INSTANCE = Room.databaseBuilder(
                        context,
                        DriveDatabase::class.java,
                        "Drive.db")
                        .addMigrations(DriveDatabaseMigration.MIGRATION,
                                DriveDatabaseMigration.MIGRATION_147_TO_148,
                                DriveDatabaseMigration.MIGRATION_148_TO_149,
                                DriveDatabaseMigration.MIGRATION_149_TO_150,
                                DriveDatabaseMigration.MIGRATION_150_TO_151,
                                DriveDatabaseMigration.MIGRATION_151_TO_152,
                                DriveDatabaseMigration.MIGRATION_152_TO_153,
                                DriveDatabaseMigration.MIGRATION_153_TO_154,
                                DriveDatabaseMigration.MIGRATION_154_TO_155,
                                DriveDatabaseMigration.MIGRATION_155_TO_156,
                                DriveDatabaseMigration.MIGRATION_156_TO_157,
                                DriveDatabaseMigration.MIGRATION_157_TO_158,
                                DriveDatabaseMigration.MIGRATION_158_TO_161)
                        .fallbackToDestructiveMigration()
                        .allowMainThreadQueries()
                        .build()
            }
            return DriveDatabase.INSTANCE
        }
    }

    @Provides
    fun provideAnalyticsLogger(context: Context): AnalyticsLogger {
        return AnalyticsLogger(context)
    }

    @Provides
    fun provideDriveRepository(driveRepository: OpenWeatherRepository): DashboardApi {
        // Anything that asks for DashboardApi receives the OpenWeatherRepository that Dagger
        // constructs.
        return driveRepository
    }

    @Provides
    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics {
        // FirebaseAnalytics.getInstance returns the library's shared instance, so the missing
        // scope annotation doesn't create duplicates.
        return FirebaseAnalytics.getInstance(context)
    }

    @Provides
    @Singleton
    fun provideMaxPreferences(context: Context): MaxPreferences {
        return MaxPreferences(context)
    }

    @Provides
    fun provideProfile(): Profile {
        return Profile()
    }

    @Provides
    @Singleton
    fun provideSessionPreferences(context: Context): SessionPreferences {
        return SessionPreferences(context)
    }

    @Provides
    @Singleton
    fun provideUserPreferences(context: Context): UserPreferences {
        return UserPreferences(context)
    }
}

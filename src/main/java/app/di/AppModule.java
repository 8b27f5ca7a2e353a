/*
 * Holds the Android context that several app-level provider factories read when building objects.
 */
package app.di;

import android.content.Context;

public class AppModule {
    public AppModule(Context context){
        this.context = context;
    }

    public Context context;

}

package contentdashboard;

import static app.recommend.ContentScreens.find;
import static app.recommend.ContentScreens.signIn;
import static app.recommend.ContentScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnevex.drive.R;
import com.ixnevex.drive.activities.SettingsExtraActivity;
import com.ixnevex.drive.api.objects.Post;
import com.ixnevex.drive.api.objects.Posts;
import com.ixnevex.drive.persistence.DriveDatabase;
import com.ixnevex.drive.persistence.tables.Content;
import com.ixnevex.drive.ui.contentDashboard.ContentDashboardActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The content dashboard tab: the posts kept from last time, then the server's; a post opens its page. */
@RunWith(RobolectricTestRunner.class)
public class ContentDashboardTest {

    /** The titles of the list's rows, as the adapter holds them. */
    private static List<String> titles(RecyclerView list) {
        try {
            Field rows = ContentAdapter.class.getDeclaredField("rows");
            rows.setAccessible(true);
            List<String> titles = new ArrayList<>();
            for (Object row : (List<?>) rows.get(list.getAdapter())) titles.add(((ContentItem) row).getTitle());
            return titles;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void cachedPostsShowFirstThenTheServersAndAPostOpensItsPage() throws Exception {
        signIn();
        ActivityController<ContentDashboardActivity> controller = Robolectric.buildActivity(ContentDashboardActivity.class).create();
        Post kept = new Post("Kept from yesterday", "An older post.", "Read", "https://vendor.example/articles/old", "");
        DriveDatabase db = controller.get().driveDatabase;
        db.dashboardContentDao().updateContent(new Content(0, new Posts(Collections.singletonList(kept), Collections.emptyList())));

        controller.start();
        // The kept posts are handed to the screen before the server's answer, which comes later
        // on the main looper: its tasks run one at a time until the list fills.
        RecyclerView list = controller.get().findViewById(R.id.trending_recycler_view);
        for (int i = 0; i < 100 && titles(list).isEmpty(); i++) shadowOf(Looper.getMainLooper()).runOneTask();
        // the header, the kept post and the "Trending now" title
        assertEquals(Arrays.asList(null, "Kept from yesterday", "Trending now"), titles(list));

        controller.resume().visible();
        List<String> fresh = Arrays.asList(null, "Why deep sleep matters", "Trending now", "Your bedroom");
        until(() -> fresh.equals(titles(list)));
        // and they are kept for next time
        assertEquals("Your bedroom", db.dashboardContentDao().getContent().getPosts().getRecent().get(0).getTitle());

        // the list fills the screen above the bar; the featured post shows its title, and its card opens its page
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.getHeight() > 0 && list.getBottom() == controller.get().findViewById(R.id.bottom_nav_view).getTop());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        View card = row.findViewById(R.id.featured_card);
        TextView title = card.findViewById(R.id.featured_title);
        assertTrue(title.isShown() && title.getHeight() > 0 && row.getBottom() <= list.getHeight());
        assertEquals("Why deep sleep matters", title.getText().toString());
        card.performClick();
        Intent page = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(SettingsExtraActivity.class.getName(), page.getComponent().getClassName());
        SettingsExtraActivity web = Robolectric.buildActivity(SettingsExtraActivity.class, page).setup().get();
        WebView view = find(web.getWindow().getDecorView(), WebView.class);
        assertEquals("https://vendor.example/articles/deep-sleep", shadowOf(view).getLastLoadedUrl());
    }
}

/*
 * Concrete binding for thirteen sleep tool cards in two LinearLayout rows, all passed to its
 * SleepToolsBinding superclass. The constructor maps sixteen slots, clears the tags on the cards
 * and root, stores itself on the root and calls invalidateAll, which sets bit 0x1 and schedules
 * executeBindings. That pass copies and clears the flags under a lock. When 0x1 is set, it gives
 * every card an icon and title, and most a visibility, badge or new label, through
 * SleepViewBindings. Only card 7's badge and label depend on FeatureFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnevex.drive.R;

import app.util.FeatureFlags;
import app.util.SleepViewBindings;

public class SolutionCardsBinding extends SleepToolsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the two rows are found by id, at slots 14 and 15. Slots 1 to 13 hold the cards,
        // which the data-binding library locates by tag rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_row_one, 14);
        sViewsWithIds.put(R.id.ll_row_two, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SolutionCardsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root at 0, the cards at 1 to 13 and the rows at 14 and 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SolutionCardsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cards are passed to the superclass in slot order 9, 3, 6, 11, 1, 13, 4, 8, 7, 12, 10, 2,
        // 5, so a card's parameter position is not its slot number. All thirteen share a type, so
        // a swap still compiles.
        super(bindingComponent, root, 0
            , (com.ixnevex.drive.ui.solutions.SleepToolCardView) bindings[9]
            , (com.ixnevex.drive.ui.solutions.SleepToolCardView) bindings[3]
            , (com.ixnevex.drive.ui.solutions.SleepToolCardView) bindings[6]
            , (com.ixnevex.drive.ui.solutions.SleepToolCardView) bindings[11]
            , (com.ixnevex.drive.ui.solutions.SleepToolCardView) bindings[1]
            , (com.ixnevex.drive.ui.solutions.SleepToolCardView) bindings[13]
            , (com.ixnevex.drive.ui.solutions.SleepToolCardView) bindings[4]
            , (com.ixnevex.drive.ui.solutions.SleepToolCardView) bindings[8]
            , (com.ixnevex.drive.ui.solutions.SleepToolCardView) bindings[7]
            , (com.ixnevex.drive.ui.solutions.SleepToolCardView) bindings[12]
            , (com.ixnevex.drive.ui.solutions.SleepToolCardView) bindings[10]
            , (com.ixnevex.drive.ui.solutions.SleepToolCardView) bindings[2]
            , (com.ixnevex.drive.ui.solutions.SleepToolCardView) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            );
        // Each card's lookup tag is cleared once the card has been mapped, so the tag is not left
        // on the view.
        this.toolCard1.setTag(null);
        this.toolCard2.setTag(null);
        this.toolCard3.setTag(null);
        this.toolCard4.setTag(null);
        this.toolCard5.setTag(null);
        this.toolCard6.setTag(null);
        this.toolCard7.setTag(null);
        this.toolCard8.setTag(null);
        this.toolCard9.setTag(null);
        this.toolCard10.setTag(null);
        this.toolCard11.setTag(null);
        this.toolCard12.setTag(null);
        this.toolCard13.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can return it;
        // invalidateAll then queues the first pass that applies every card setting.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit executeBindings tests, so setting it makes the next pass
                // reapply every card's settings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so the cards are updated only after invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together inside the lock, so an invalidateAll
            // arriving during the card updates sets 0x1 again and causes another pass instead of
            // being lost. For example, after invalidateAll the field is 0x1; this pass copies 0x1,
            // resets the field to 0 and binds the cards. A second call with no invalidateAll in
            // between copies 0 and does nothing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // derived flags set from the initial binding flag
        if ((dirtyFlags & 0x1L) != 0) {
            if ((dirtyFlags & 0x1L) != 0) {
                dirtyFlags |= 0x1000L;
            }
            if ((dirtyFlags & 0x1L) != 0) {
                dirtyFlags |= 0x2000L;
            }
            if ((dirtyFlags & 0x1L) != 0) {
                dirtyFlags |= 0x200000L;
            }
            if ((dirtyFlags & 0x1L) != 0) {
                dirtyFlags |= 0x80000L;
            }
            if ((dirtyFlags & 0x1L) != 0) {
                dirtyFlags |= 0x20000L;
            }
            if ((dirtyFlags & 0x1L) != 0) {
                dirtyFlags |= 0x8L;
            }
            if ((dirtyFlags & 0x1L) != 0) {
                dirtyFlags |= 0x40L;
            }
            if ((dirtyFlags & 0x1L) != 0) {
                dirtyFlags |= 0x2L;
            }
            if ((dirtyFlags & 0x1L) != 0) {
                dirtyFlags |= 0x80L;
            }
            if ((dirtyFlags & 0x1L) != 0) {
                dirtyFlags |= 0x8000L;
            }
            if ((dirtyFlags & 0x1L) != 0) {
                dirtyFlags |= 0x200L;
            }
        }
        // Every card setting runs only when bit 0x1 was copied. The values are constants apart
        // from card 7's FeatureFlags calls, so repeated passes give the same result unless that
        // flag changes.
        if ((dirtyFlags & 0x1L) != 0) {
            this.toolCard1.setVisibility(View.VISIBLE);
            SleepViewBindings.setSleepToolIcon(this.toolCard1, com.ixnevex.drive.R.drawable.ic_check_bedroom);
            // Titles are looked up at bind time from each card's own Resources.
            SleepViewBindings.setSleepToolTitle(this.toolCard1, this.toolCard1.getResources().getString(com.ixnevex.drive.R.string.check_bedroom));
            this.toolCard2.setVisibility(View.VISIBLE);
            SleepViewBindings.setSleepToolBadgeVisible(this.toolCard2, true);
            SleepViewBindings.setSleepToolIcon(this.toolCard2, com.ixnevex.drive.R.drawable.ic_do_snore);
            SleepViewBindings.setSleepToolTitle(this.toolCard2, this.toolCard2.getResources().getString(com.ixnevex.drive.R.string.do_i_snore));
            // Card 3 gets an icon, title and new label but no visibility call, so it keeps the
            // visibility set in the layout; card 8 is handled the same way.
            SleepViewBindings.setSleepToolIcon(this.toolCard3, com.ixnevex.drive.R.drawable.ic_solutions_experiment);
            SleepViewBindings.setSleepToolTitle(this.toolCard3, this.toolCard3.getResources().getString(com.ixnevex.drive.R.string.solutions_experiment));
            SleepViewBindings.setNewLabelVisible(this.toolCard3, true);
            this.toolCard4.setVisibility(View.VISIBLE);
            SleepViewBindings.setSleepToolIcon(this.toolCard4, com.ixnevex.drive.R.drawable.ic_product_finder);
            SleepViewBindings.setSleepToolTitle(this.toolCard4, this.toolCard4.getResources().getString(com.ixnevex.drive.R.string.product_finder));
            // Cards 5, 6, 7 and 9 are set to GONE, but they still receive icons and titles, so
            // they are fully set up if later made visible.
            this.toolCard5.setVisibility(View.GONE);
            SleepViewBindings.setSleepToolIcon(this.toolCard5, com.ixnevex.drive.R.drawable.ic_quick_tips);
            SleepViewBindings.setSleepToolTitle(this.toolCard5, this.toolCard5.getResources().getString(com.ixnevex.drive.R.string.quick_tips));
            this.toolCard6.setVisibility(View.GONE);
            SleepViewBindings.setSleepToolIcon(this.toolCard6, com.ixnevex.drive.R.drawable.ic_book);
            SleepViewBindings.setSleepToolTitle(this.toolCard6, this.toolCard6.getResources().getString(com.ixnevex.drive.R.string.reimbursement));
            this.toolCard7.setVisibility(View.GONE);
            // Card 7's badge and new label both follow FeatureFlags.isSleepCoachEnabled(), which
            // is read on every pass. The card itself is set to GONE just above, so neither shows
            // while it stays hidden.
            SleepViewBindings.setSleepToolBadgeVisible(this.toolCard7, FeatureFlags.isSleepCoachEnabled());
            SleepViewBindings.setNewLabelVisible(this.toolCard7, FeatureFlags.isSleepCoachEnabled());
            SleepViewBindings.setSleepToolIcon(this.toolCard7, com.ixnevex.drive.R.drawable.ic_chat_bubble);
            SleepViewBindings.setSleepToolTitle(this.toolCard7, this.toolCard7.getResources().getString(com.ixnevex.drive.R.string.sleep_coach));
            SleepViewBindings.setSleepToolIcon(this.toolCard8, com.ixnevex.drive.R.drawable.ic_solutions_dzr);
            SleepViewBindings.setSleepToolTitle(this.toolCard8, this.toolCard8.getResources().getString(com.ixnevex.drive.R.string.day_zero_separate_tile_solutions_label));
            SleepViewBindings.setNewLabelVisible(this.toolCard8, true);
            this.toolCard9.setVisibility(View.GONE);
            SleepViewBindings.setSleepToolIcon(this.toolCard9, com.ixnevex.drive.R.drawable.ic_sleep_insights_tile_icon);
            SleepViewBindings.setSleepToolTitle(this.toolCard9, this.toolCard9.getResources().getString(com.ixnevex.drive.R.string.sleep_insights_report_solutions_tile_title));
            SleepViewBindings.setNewLabelVisible(this.toolCard9, true);
            this.toolCard10.setVisibility(View.VISIBLE);
            // Cards 6 and 10 use the same ic_book icon with different titles.
            SleepViewBindings.setSleepToolIcon(this.toolCard10, com.ixnevex.drive.R.drawable.ic_book);
            SleepViewBindings.setSleepToolTitle(this.toolCard10, this.toolCard10.getResources().getString(com.ixnevex.drive.R.string.sleep_library));
            // Badges are shown on cards 2, 11 and 12. New labels are shown on cards 3, 8, 9 and
            // 13, and card 7's follows the flag.
            SleepViewBindings.setSleepToolBadgeVisible(this.toolCard11, true);
            this.toolCard11.setVisibility(View.VISIBLE);
            SleepViewBindings.setSleepToolIcon(this.toolCard11, com.ixnevex.drive.R.drawable.ic_clipboard);
            SleepViewBindings.setSleepToolTitle(this.toolCard11, this.toolCard11.getResources().getString(com.ixnevex.drive.R.string.sleep_report));
            SleepViewBindings.setSleepToolBadgeVisible(this.toolCard12, true);
            this.toolCard12.setVisibility(View.VISIBLE);
            SleepViewBindings.setSleepToolIcon(this.toolCard12, com.ixnevex.drive.R.drawable.ic_sleep_checkup);
            SleepViewBindings.setSleepToolTitle(this.toolCard12, this.toolCard12.getResources().getString(com.ixnevex.drive.R.string.sleep_checkup));
            SleepViewBindings.setNewLabelVisible(this.toolCard13, true);
            this.toolCard13.setVisibility(View.VISIBLE);
            SleepViewBindings.setSleepToolIcon(this.toolCard13, com.ixnevex.drive.R.drawable.ic_headphone);
            SleepViewBindings.setSleepToolTitle(this.toolCard13, this.toolCard13.getResources().getString(com.ixnevex.drive.R.string.sleepwise));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

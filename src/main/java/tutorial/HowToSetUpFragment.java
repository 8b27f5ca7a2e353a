/*
 * Shows a looping animation for tutorial step 0 and keeps it playing only while that step's page
 * is current. The bus is injected in onCreate. The fragment subscribes in onStart and unsubscribes
 * in onStop. Between those calls, each page-indicator event pauses or resumes the animation.
 */
package tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.ixnevex.drive.DriveApplication;
import com.ixnevex.drive.R;

import events.PageIndicatorUpdater;

public class HowToSetUpFragment extends Fragment {
   private LottieAnimationView animationView;
   /**
    * Page number this fragment responds to; each event's page is compared with it.
    */
   public final int stepIndex = 0;
   Bus bus;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Fills the bus field, which onStart dereferences, so this must run first.
      DriveApplication.getAppComponentOf(DriveApplication.getInstance()).inject(this);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.view_tracking_tutorial_how_to_set_up, container, false);
      LottieAnimationView animation = view.findViewById(R.id.animation_view);
      this.animationView = animation;
      this.animationView.setAnimation(R.raw.phone_cable_data);
      // Repeat mode 1 restarts from the beginning and a count of -1 loops forever.
      this.animationView.setRepeatMode(1);
      this.animationView.setRepeatCount(-1);
      // This step starts playing as soon as its view exists, without waiting for a page event.
      this.animationView.playAnimation();
      return view;
   }

   @Override
   public void onStart() {
      super.onStart();
      Bus bus = this.bus;
      bus.register(this);
   }

   @Override
   public void onStop() {
      super.onStop();
      Bus bus = this.bus;
      bus.unregister(this);
   }

   // Switches the animation depending on whether this step's page is the current one
   @Subscribe
   public void setAnimation(PageIndicatorUpdater event) {
      LottieAnimationView view = this.animationView;
      if(view == null) {
         return;
      }

      // Any event naming a page other than 0 pauses it; an event for page 0 resumes it.
      if(event.getPage() != this.stepIndex) {
         view.pauseAnimation();
      } else {
         view.playAnimation();
      }
   }
}

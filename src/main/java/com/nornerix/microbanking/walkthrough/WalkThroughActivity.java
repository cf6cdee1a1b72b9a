/*
 * Runs the first-launch walkthrough. Three slide fragments are built from string and drawable
 * resources and added to a ViewPager with a fade transformer and a dots indicator. A single button
 * either moves to the next page or, on the last page, leaves the screen. The page-change listener
 * rewrites the button label and the click handler reads that label back, so the label is the state
 * the two share. Both exit paths clear the first-run flag, open SignUpActivity and finish this
 * screen.
 */
package com.nornerix.microbanking.walkthrough;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.adapter.FadePageTransformer;
import com.nornerix.microbanking.adapter.ViewPagerAdapter;
import com.nornerix.microbanking.login.signUp.SignUpActivity;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.utility.StatusBarManager;
import com.nornerix.microbanking.walkthrough.models.WalkThroughModel;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.List;

public class WalkThroughActivity extends AppCompatActivity {

    private Button nextBtn;
    private TextView skipBtn;


    /**
     * Slide fragments in display order; filled once in setUpViewPager and handed to the adapter in
     * that same order.
     */
    List<WalkThroughInstance> walkThroughInstances = new ArrayList<>();
    private ViewPager viewPager;
    private DotsIndicator viewpagerIndicator;
    private List<View> indicatorList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarManager.configureStatusBar(getWindow(), this);
        setContentView(R.layout.activity_walk_through);
        // Order matters: initView sets the view fields that initListener and setUpViewPager
        // dereference, so it must run first.
        initView();
        initListener();
        setUpViewPager();
    }


    private void initView() {
        viewPager = findViewById(R.id.viewpager);
        nextBtn = findViewById(R.id.nextBtn);
        skipBtn = findViewById(R.id.skipBtn);
        viewpagerIndicator = findViewById(R.id.viewpagerIndicator);
    }

    /**
     * Sets the first-run preference to false before opening sign-up; finish() removes this screen
     * from the back stack so Back does not return to it.
     */
    private void navigateToLogin() {
        TmkSharedPreferences tmkSharedPreferences = new TmkSharedPreferences(this);
        tmkSharedPreferences.setIsFirstRun(false);
        Intent intent = new Intent(WalkThroughActivity.this, SignUpActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Same steps as navigateToLogin; reached from the next button when it shows the lets_start
     * label.
     */
    private void navigateToRegister() {
        TmkSharedPreferences tmkSharedPreferences = new TmkSharedPreferences(this);
        tmkSharedPreferences.setIsFirstRun(false);
        Intent intent = new Intent(WalkThroughActivity.this, SignUpActivity.class);
        startActivity(intent);
        finish();
    }


    private void initListener() {
        nextBtn.setOnClickListener(view -> {
            // The label is the only signal that the last page is showing: onPageSelected sets it
            // to lets_start there, so with three slides a click at position 2 leaves, while clicks
            // at 0 and 1 advance by one page.
            if (nextBtn.getText().toString().contains(getString(R.string.lets_start))) {
                navigateToRegister();
            } else {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
            Log.e("Walkthrough", "total count: " + viewPager.getAdapter().getCount() + "  position: " + viewPager.getCurrentItem());
        });

        // Skip leaves from any page without stepping through the rest.
        skipBtn.setOnClickListener(view -> navigateToLogin());
    }


    /**
     * Wraps the four values in a model and passes it to the fragment factory, which stores it in
     * the fragment's arguments.
     */
    private WalkThroughInstance getWalkThroughInstance(String description, Integer image, Integer onboardingBanner, String titleDescription) {
        return WalkThroughInstance.newInstance(new WalkThroughModel(description, image, onboardingBanner, titleDescription));
    }

    private void setUpViewPager() {

        walkThroughInstances.add(getWalkThroughInstance(getString(R.string.walthrou1), R.drawable.onboarding3, R.mipmap.ic_launcher, getString(R.string.onboardingtitle1)));
        walkThroughInstances.add(getWalkThroughInstance(getString(R.string.walthrou2), R.drawable.onboarding1, R.mipmap.ic_launcher, getString(R.string.onboardingtitle2)));
        walkThroughInstances.add(getWalkThroughInstance(getString(R.string.walthrou3), R.drawable.onboarding2, R.mipmap.ic_launcher, getString(R.string.onboardingtitle3)));


        // Every fragment is added with an empty title; pages appear in list order.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        for (WalkThroughInstance instance : walkThroughInstances) {
            adapter.addFragment(instance, "");
        }

        viewPager.setAdapter(adapter);
        // The true argument reverses the drawing order of pages while the fade transformer runs.
        viewPager.setPageTransformer(true, new FadePageTransformer());
        viewPager.setCurrentItem(0);
        viewpagerIndicator.setViewPager(viewPager);

        // Registered after setCurrentItem(0), so onPageSelected is not called for the first page
        // and the button keeps its layout label until the user changes page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // With three pages getCount() is 3, so only position 2 switches the label to
                // lets_start; moving back from it restores next.
                if (position == (viewPager.getAdapter().getCount() - 1)) {
                    nextBtn.setText(getString(R.string.lets_start));
                } else {
                    nextBtn.setText(R.string.next);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}

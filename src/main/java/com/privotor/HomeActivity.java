/*
 * Hosts the main screen, where a bottom navigation bar swaps one section fragment at a time into
 * the container view. On first creation it shows the map section. Each menu tap builds a fresh
 * fragment for the chosen section and hands it to openFragment, which replaces the container's
 * content and records a back-stack entry. A view-pager setup with custom tab views is also
 * defined, reading tab titles and two icon sets from parallel arrays indexed by tab position.
 */
package com.privotor;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.privotor.adapters.ViewPagerAdapter;
import com.privotor.fragment.AboutUsFragment;
import com.privotor.fragment.CaseStudyFragment;
import com.privotor.fragment.HelpFragment;
import com.privotor.fragment.MapFragment;
import com.privotor.fragment.NewsFragment;

public class HomeActivity extends AppCompatActivity {

    BottomNavigationView bottomNavigation;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    ViewPagerAdapter viewPagerAdapter;

    String TAG = HomeActivity.class.getSimpleName();

    /**
     * Titles, colored icons and gray icons share indexes, so all three arrays must keep the same
     * length and order, with index 0 as the home tab.
     */
    String[] str_TabTitle = {
            "Home",
            "About Us",
            "Help",
            "News",
            "Case Study"
    };
    int[] int_TabIcon = {R.drawable.home, R.drawable.aboutus, R.drawable.help, R.drawable.news, R.drawable.contact};
    int[] int_TabIconGray = {R.drawable.home_gray, R.drawable.aboutus_gray, R.drawable.help_gray, R.drawable.news_gray, R.drawable.contact_gray};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        initViews();
        bottomNavigation.setOnNavigationItemSelectedListener(navigationItemSelectedListener);
        // Shows the home page at start. This also goes on the back stack, so pressing back from it
        // leaves an empty container before the activity closes. After a rotation the fragment
        // manager has already restored the pages and their back stack.
        if (savedInstanceState == null) {
            openFragment(MapFragment.newInstance("", ""));
        }
    }

    private void initViews() {


        bottomNavigation = findViewById(R.id.bottom_navigation);


    }

    /**
     * Returning true makes the bar show the tapped item as selected, while an id not listed
     * returns false and leaves both the selection and the container unchanged; every tap creates a
     * new fragment, so no earlier view state of a section is reused.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_Home:
                    openFragment(MapFragment.newInstance("", ""));
                    return true;

                case R.id.navigation_AboutAus:
                    openFragment(AboutUsFragment.newInstance("", ""));
                    return true;

                case R.id.navigation_Help:
                    openFragment(HelpFragment.newInstance("", ""));
                    return true;

                case R.id.navigation_News:
                    openFragment(NewsFragment.newInstance("", ""));
                    return true;

                case R.id.navigation_CaseStudy:
                    openFragment(CaseStudyFragment.newInstance("", ""));
                    return true;
            }
            return false;
        }
    };

    /**
     * Replace removes whatever fragment the container holds and adds the given one, and each call
     * adds a back-stack entry, so tapping Home, Help, News lets back step from News to Help to
     * Home; commit schedules the transaction rather than running it at once.
     */
    public void openFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    //region viewpager
    // Sets up the view pager with one page per section
    MapFragment mapFragment;
    AboutUsFragment aboutUsFragment;
    HelpFragment helpFragment;
    NewsFragment newsFragment;
    CaseStudyFragment caseStudyFragment;

    /**
     * Builds one fragment per section with the plain constructor, so none carries arguments, and
     * keeps each in a field as well as in the adapter before the adapter is attached.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        mapFragment = new MapFragment();
        aboutUsFragment = new AboutUsFragment();
        helpFragment = new HelpFragment();
        newsFragment = new NewsFragment();
        caseStudyFragment = new CaseStudyFragment();

        viewPagerAdapter.addFragment(mapFragment, "Map");
        viewPagerAdapter.addFragment(aboutUsFragment, "About Us");
        viewPagerAdapter.addFragment(helpFragment, "Help");
        viewPagerAdapter.addFragment(newsFragment, "News");
        viewPagerAdapter.addFragment(caseStudyFragment, "Case Study");

        viewPager.setAdapter(viewPagerAdapter);
    }
    //endregion


    //region customtabview
    private View prepareTabView(int pos) {
        // Inflates a new tab view with no parent, and only position 0 gets its colored icon; for
        // example, pos 2 shows help_gray with the title Help.
        View view = getLayoutInflater().inflate(R.layout.custom_tab, null);
        TextView txt_TabTitle = view.findViewById(R.id.txt_Tabtitle);
        ImageView img_TabIcon = view.findViewById(R.id.img_TabImg);

        if (pos == 0) {
            img_TabIcon.setImageResource(int_TabIcon[pos]);
        } else {
            img_TabIcon.setImageResource(int_TabIconGray[pos]);
        }
        txt_TabTitle.setText(str_TabTitle[pos]);
        return view;
    }


    // Setup Tab Icons
    private void setupTabIcons() {
        // Loops over the title count, so tabLayout must already hold at least five tabs or
        // getTabAt returns null.
        for (int i = 0; i < str_TabTitle.length; i++) {

            tabLayout.getTabAt(i).setCustomView(prepareTabView(i));

        }
    }
    //endregion


}

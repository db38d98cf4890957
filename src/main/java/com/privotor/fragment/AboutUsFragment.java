/*
 * Shows a fixed explanation of forced marriage as scrollable text over two layered background
 * images. The newInstance factory stores two strings in the fragment's arguments, and onCreate
 * reads them back into mParam1 and mParam2. onCreateView inflates the layout, looks up the views,
 * loads both images with Picasso and fills in the title and body text.
 */
package com.privotor.fragment;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.privotor.R;

public class AboutUsFragment extends Fragment {
    View view;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    TextView txt_AboutUs, txt_TitleText;

    ImageView img_AboutUsBackground, img_BackgroundTransperent;


    public AboutUsFragment() {
    }

    /**
     * Passing values through setArguments instead of the constructor lets them survive when the
     * system recreates the fragment through its public no-argument constructor.
     */
    public static AboutUsFragment newInstance(String param1, String param2) {
        AboutUsFragment fragment = new AboutUsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the plain constructor, as
        // HomeActivity's view-pager setup does, and both parameters then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_about_us, container, false);
        // Must follow the inflate above, since initViews searches the view field and fails on a
        // null root.
        initViews();
        // Picasso loads and decodes the drawables off the main thread and sets each into its image
        // view once ready.
        Picasso.get().load(R.drawable.background_new).into(img_AboutUsBackground);
        Picasso.get().load(R.drawable.transparent_back).into(img_BackgroundTransperent);

        // Lets the body text scroll inside its own TextView when dragged.
        txt_AboutUs.setMovementMethod(new ScrollingMovementMethod());
        txt_TitleText.setText("Forced Marriage");
        // The bullet lines use a middle dot followed by non-breaking spaces, so the indent neither
        // collapses nor breaks across lines.
        txt_AboutUs.setText("What is a Forced Marriage?\n" +
                "\n" +
                "A forced marriage is where you do not consent to the marriage and you may be pressurised, blackmailed, coerced or abused.\u00A0 \n" +
                "\n" +
                "This is recognised in the UK as a form of domestic or child abuse and a serious abuse of human rights.\n" +
                "\n" +
                "The pressure put on people to marry against their will may be:\n" +
                "\u00B7\u00A0\u00A0\u00A0\u00A0physical: for example, threats, physical violence or sexual violence\n" +
                "\u00B7\u00A0\u00A0\u00A0\u00A0emotional and psychological: for example, making someone feel like they are bringing \u2018shame\u2019 on their family\n" +
                "Financial abuse, for example taking someone\u2019s wages, may also be a factor.\n");
        return view;

    }

    private void initViews() {
        img_AboutUsBackground = view.findViewById(R.id.img_AboutUsBackground);
        img_BackgroundTransperent = view.findViewById(R.id.img_BackgroundTransperent);
        txt_AboutUs = view.findViewById(R.id.txt_AboutUs);
        txt_TitleText = view.findViewById(R.id.txt_TopName);
    }
}

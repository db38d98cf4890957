/*
 * Builds a "Stay Safe" screen of seven picture views over the standard background layers, all
 * filled from drawable resources by Picasso. onCreate copies the optional argument strings.
 * onCreateView inflates the layout, looks up the views through initViews, sets the title and
 * starts the image loads. Nothing on the screen reacts to taps.
 */
package com.privotor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.privotor.R;

public class NewsFragment extends Fragment{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    View view;
    private String mParam1;
    private String mParam2;
    WebView wv_News;
    /**
     * In onCreateView, img_StayImg1 to img_StayImg3 receive stayimg1 to stayimg3, and img_StayImg4
     * to img_StayImg7 receive stayclearhisimg4 to stayclearhisimg7, matched by number.
     */
    ImageView img_StayImg1, img_StayImg2, img_StayImg3, img_StayImg4, img_StayImg5, img_StayImg6, img_StayImg7,img_NewsBackground,
    img_BackgroundTransperent;
    TextView txt_News, txt_Title;

    public NewsFragment() {
        // Required empty public constructor
    }

    public static NewsFragment newInstance(String param1, String param2) {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null when the plain constructor was used, so mParam1 and mParam2
        // then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view=inflater.inflate(R.layout.fragment_news, container, false);
        // Must come before the setText and Picasso calls below, which use the fields it fills.
        initViews();
        txt_Title.setText("Stay Safe");
        Picasso.get().load(R.drawable.background_new).into(img_NewsBackground);
        Picasso.get().load(R.drawable.transparent_back).into(img_BackgroundTransperent);
        // Each load runs on its own and asynchronously, so the seven pictures can appear in any
        // order after the view is returned.
        Picasso.get().load(R.drawable.stayimg1).into(img_StayImg1);
        Picasso.get().load(R.drawable.stayimg2).into(img_StayImg2);
        Picasso.get().load(R.drawable.stayimg3).into(img_StayImg3);
        Picasso.get().load(R.drawable.stayclearhisimg4).into(img_StayImg4);
        Picasso.get().load(R.drawable.stayclearhisimg5).into(img_StayImg5);
        Picasso.get().load(R.drawable.stayclearhisimg6).into(img_StayImg6);
        Picasso.get().load(R.drawable.stayclearhisimg7).into(img_StayImg7);

        return view;
    }

    /**
     * Run this only after view is assigned in onCreateView. Each id must exist in fragment_news,
     * or a later call on that field receives null.
     */
    private void initViews() {
        txt_News=view.findViewById(R.id.txt_News);
        txt_Title=view.findViewById(R.id.txt_TopName);
        img_NewsBackground=view.findViewById(R.id.img_NewsBackground);
        img_BackgroundTransperent=view.findViewById(R.id.img_BackgroundTransperent);
        img_StayImg1=view.findViewById(R.id.img_StayImg1);
        img_StayImg2=view.findViewById(R.id.img_StayImg2);
        img_StayImg3=view.findViewById(R.id.img_StayImg3);
        img_StayImg4=view.findViewById(R.id.img_StayImg4);
        img_StayImg5=view.findViewById(R.id.img_StayImg5);
        img_StayImg6=view.findViewById(R.id.img_StayImg6);
        img_StayImg7=view.findViewById(R.id.img_StayImg7);
    }
}

/*
 * Shows a fixed, scrollable text about honour based abuse under the title "Abuse", over the same
 * two background layers the other screens use. onCreate copies the two optional argument strings
 * into fields. onCreateView inflates the layout, looks up its views through initViews and then
 * fills them. The screen takes no taps.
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

public class HelpFragment extends Fragment {
    View view;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    ImageView img_HelpsBackground,img_BackgroundTransperent;
    TextView txt_Help, txt_Title;
    /**
     * Copies of the newInstance arguments, set in onCreate.
     */
    private String mParam1;
    private String mParam2;

    public HelpFragment() {

    }
    public static HelpFragment newInstance(String param1, String param2) {
        HelpFragment fragment = new HelpFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null when the fragment was made with the plain constructor instead
        // of newInstance; the fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view= inflater.inflate(R.layout.fragment_help, container, false);
        initViews();

        Picasso.get().load(R.drawable.background_new).into(img_HelpsBackground);
        Picasso.get().load(R.drawable.transparent_back).into(img_BackgroundTransperent);
        // ScrollingMovementMethod makes the TextView scroll its own long content inside its
        // bounds, instead of cutting it off.
        txt_Help.setMovementMethod(new ScrollingMovementMethod());
        txt_Title.setText("Abuse");
        txt_Help.setText("What is Honour Based Abuse\n" +
                "\n" +
                "Honour based abuse\u00a0is a collection of practices used to control behaviour within families in order to protect perceived cultural and religious beliefs and/or honour.\u00a0\n" +
                "\n" +
                "Honour-based violence includes:\n" +
                "\t\u2022\tphysical abuse (kicking and beating);\n" +
                "\t\u2022\tpsychological pressure (strict monitoring, humiliation, threats);\n" +
                "\t\u2022\tforced marriage\n" +
                "\t\u2022\tabandonment (leaving someone in their country of origin or sending them back there);\n" +
                "\t\u2022\tforced suicide;\n" +
                "\t\u2022\thonour killing (murder)\n" +
                "\u00a0\n");
        return view;
    }

    /**
     * Run this only after onCreateView assigns view. Each id must exist in fragment_help, or the
     * later setText or Picasso call receives null.
     */
    private void initViews() {
        txt_Title=view.findViewById(R.id.txt_TopName);
        txt_Help=view.findViewById(R.id.txt_HelpText);
        img_HelpsBackground=view.findViewById(R.id.img_HelpsBackground);
        img_BackgroundTransperent=view.findViewById(R.id.img_BackgroundTransperent);
    }
}

/*
 * Shows a contact screen with three phone actions and one e-mail action over the standard
 * background layers. onCreateView inflates the layout, wires clicks through initViews, may request
 * CALL_PHONE and loads each icon with Picasso. A tap reaches onClick, which either stores a number
 * in str_ClickToCall and calls clickToCall to dial or place the call, or opens an e-mail chooser.
 * A number must be stored before clickToCall runs, because it reads only that shared field.
 */
package com.privotor.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.privotor.R;

public class MapFragment extends Fragment implements View.OnClickListener{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Request code sent with the CALL_PHONE request and matched in onRequestPermissionsResult.
     */
    final int REQUEST_PERMISSIONSCALL = 1;
    String TAG = "MapFragment";
    View view;
    RelativeLayout rl_Background;
    /**
     * The second call action listens on this row, not on img_Call2, so the whole row is the tap
     * target and img_Call2 only shows a picture.
     */
    LinearLayout ll_Call2;
    ImageView img_Background, img_Call, img_OfficeCall, img_EMail, img_BackgroundTransperentHome, img_Call2;

    /**
     * Number for the pending call, written by onClick just before clickToCall reads it.
     */
    String str_ClickToCall;

    private String mParam1;
    private String mParam2;

    /**
     * Four views get this fragment as listener: img_Call, img_OfficeCall, img_EMail and the
     * ll_Call2 row. Run this only after view is assigned, since every lookup searches it.
     */
    private void initViews() {
        rl_Background=view.findViewById(R.id.rl_Background);
        img_Background=view.findViewById(R.id.img_Background);
        img_Call=view.findViewById(R.id.img_Call);
        img_OfficeCall=view.findViewById(R.id.img_OfficeCall);
        img_EMail=view.findViewById(R.id.img_EMail);
        img_BackgroundTransperentHome=view.findViewById(R.id.img_BackgroundTransperentHome);
        ll_Call2=view.findViewById(R.id.ll_Call2);
        img_Call2=view.findViewById(R.id.img_Call2);

        img_Call.setOnClickListener(this);
        img_OfficeCall.setOnClickListener(this);
        img_EMail.setOnClickListener(this);
        ll_Call2.setOnClickListener(this);

    }

    public MapFragment() {

    }

    /**
     * Keeps both strings in the arguments Bundle, so they survive the framework recreating the
     * fragment.
     */
    public static MapFragment newInstance(String param1, String param2) {
        MapFragment fragment = new MapFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view=inflater.inflate(R.layout.fragment_map, container, false);
        initViews();
        // Requests CALL_PHONE early so a call button can dial straight away; see
        // checkCallPermission for when no prompt is shown.
        checkCallPermission();

        // Picasso loads each drawable asynchronously, so the icons may appear a moment after the
        // view is returned.
        Picasso.get().load(R.drawable.background_new).into(img_Background);
        Picasso.get().load(R.drawable.transparent_back).into(img_BackgroundTransperentHome);
        Picasso.get().load(R.drawable.call_white).into(img_Call);
        Picasso.get().load(R.drawable.call_white1).into(img_Call2);
        Picasso.get().load(R.drawable.office_phone_white).into(img_OfficeCall);
        Picasso.get().load(R.drawable.email_white).into(img_EMail);
        return view;
    }

    @Override
    public void onClick(View view) {
        // The switch uses the id of the view that was tapped, so the row case matches ll_Call2,
        // not img_Call2. An id with no case does nothing.
        switch (view.getId()){
            case R.id.img_Call:
                str_ClickToCall="08009539666";
                clickToCall();
                break;
            case R.id.img_OfficeCall:
                str_ClickToCall="07700900123";
                clickToCall();
                break;
            case R.id.img_EMail:
                Intent intent=new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type limits the chooser to mail apps. EXTRA_EMAIL must be an
                // array, here with one recipient.
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "office@support-line.example" });
                intent.putExtra(Intent.EXTRA_TEXT, "");
                // The subject is built from a fixed prefix, the app_name string resource and a
                // trailing space.
                intent.putExtra(Intent.EXTRA_SUBJECT, " Subject"+getResources().getString(R.string.app_name) +" ");
                startActivity(Intent.createChooser(intent, "Send e-mail"));
                intent.setType("message/rfc822");
                break;
           case R.id.ll_Call2:
                str_ClickToCall=" 08009539777";
                clickToCall();
                break;

        }

    }

    //call
    public void checkCallPermission() {
        // A request is made only when the permission is missing and the rationale flag is false,
        // which holds before the first request and after "don't ask again". After one plain denial
        // the flag is true, so no request is made and taps open the dialer.
        if ((ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CALL_PHONE)) {

                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PERMISSIONSCALL);
            }
        }
    }

    private void clickToCall() {
        // Uses whatever number the last onClick case set. ACTION_CALL needs CALL_PHONE, so without
        // it the number opens in the dialer instead.
        Intent i = new Intent(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
                ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
        // The number is appended as is. For example, the stored string 08009539666 gives
        // tel:08009539666.
        i.setData(Uri.parse("tel:" + str_ClickToCall));
        startActivity(i);
    }

    /**
     * A grant only writes a log entry. clickToCall checks the permission again on each tap, so
     * calls work once it is granted with nothing done here.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The Activity-level request in checkCallPermission sends its result to the Activity, so
        // this handler may not be reached.
        switch (requestCode) {
            case REQUEST_PERMISSIONSCALL:
                if (requestCode == REQUEST_PERMISSIONSCALL) {

                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Log.e(TAG, "hellll");
                    }
                }
        }
    }
}

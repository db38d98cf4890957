/*
 * Builds a directory screen of support contacts, where each phone icon places or dials a fixed
 * number, one icon opens an e-mail chooser and one opens a web page. onCreateView inflates the
 * layout, and initViews attaches this fragment as the click listener. onCreateView may then
 * request CALL_PHONE and loads the two background images. A tap reaches onClick, which maps the
 * view id to a number in str_ClickToCall and calls clickToCall, so that field must be set before
 * each clickToCall call. The permission result comes back through onRequestPermissionsResult,
 * which only logs a grant.
 */
package com.privotor.fragment;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.privotor.R;

/**
 * One listener serves all 25 clickable icons, and only the tapped view's id decides the action. A
 * new contact therefore needs both a setOnClickListener line in initViews and a matching case in
 * onClick.
 */
public class CaseStudyFragment extends Fragment implements View.OnClickListener{
    /**
     * Log tag used by onRequestPermissionsResult.
     */
    String TAG = "CaseStudyFragment";
    /**
     * Bundle keys under which newInstance stores its two strings.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Root of the inflated layout. initViews looks up every child inside it, so onCreateView must
     * assign it before initViews runs.
     */
    View view;

    /**
     * Number for the pending call. Each phone case in onClick overwrites it just before
     * clickToCall reads it.
     */
    String str_ClickToCall;
    /**
     * Every icon listed here must exist in fragment_case_study, because initViews calls
     * setOnClickListener on each one, so a missing id fails with a NullPointerException when the
     * view is created.
     */
    ImageView img_NationalDomestiCall, img_RoshniBirminghamCall, img_ForcedMarriageCall, img_BirminghamCall,
            img_ANAWIMCall, img_JaikaraCall, img_KarmaNirvavaCall, img_MuslimWomenCall, img_NationalFGMcentreCall,
            img_ForcedMarriageUnitCall, img_SharanProjectCall, img_RightsOfWomenCall, img_RevengePornHelplinenCall,
            img_FLOWSCall, img_NationalLegalServicesCall, img_CivilLegalAdviceCentreCall, img_ChildLineCall,
            img_CounsellingDirectoryCall, img_MindCall, img_NCDVCall, img_RapeCrisisCall, img_SamaritansCall,
            img_ShelterCall, img_EMail,img_Web, img_CaseStudyBackground, img_BackgroundTransperent;
    /**
     * txt_Title is the shared top-bar label found by the id txt_TopName, and onCreateView sets it
     * to "Directory".
     */
    TextView txt_Title,txt_CaseStudy;

    public CaseStudyFragment() {
        // Required empty public constructor
    }

    /**
     * Looks up every view by id in the inflated layout, then registers this fragment on the 23
     * phone icons plus the e-mail and web icons. The two background images only receive pictures
     * and get no listener. Call this after view is assigned and before any of these fields is
     * used.
     */
    private void initViews() {
        img_CaseStudyBackground = view.findViewById(R.id.img_CaseStudyBackground);
        img_BackgroundTransperent = view.findViewById(R.id.img_BackgroundTransperent);
        txt_Title=view.findViewById(R.id.txt_TopName);
        img_NationalDomestiCall=view.findViewById(R.id.img_NationalDomestiCall);
        img_RoshniBirminghamCall=view.findViewById(R.id.img_RoshniBirminghamCall);
        img_ForcedMarriageCall=view.findViewById(R.id.img_ForcedMarriageCall);
        img_BirminghamCall=view.findViewById(R.id.img_BirminghamCall);
        img_ANAWIMCall=view.findViewById(R.id.img_ANAWIMCall);
        img_JaikaraCall=view.findViewById(R.id.img_JaikaraCall);
        img_KarmaNirvavaCall=view.findViewById(R.id.img_KarmaNirvavaCall);
        img_MuslimWomenCall=view.findViewById(R.id.img_MuslimWomenCall);
        img_NationalFGMcentreCall=view.findViewById(R.id.img_NationalFGMcentreCall);
        img_ForcedMarriageUnitCall=view.findViewById(R.id.img_ForcedMarriageUnitCall);
        img_SharanProjectCall=view.findViewById(R.id.img_SharanProjectCall);
        img_RightsOfWomenCall=view.findViewById(R.id.img_RightsOfWomenCall);
        img_RevengePornHelplinenCall=view.findViewById(R.id.img_RevengePornHelplinenCall);
        img_FLOWSCall=view.findViewById(R.id.img_FLOWSCall);
        img_NationalLegalServicesCall=view.findViewById(R.id.img_NationalLegalServicesCall);
        img_CivilLegalAdviceCentreCall=view.findViewById(R.id.img_CivilLegalAdviceCentreCall);
        img_ChildLineCall=view.findViewById(R.id.img_ChildLineCall);
        img_CounsellingDirectoryCall=view.findViewById(R.id.img_CounsellingDirectoryCall);
        img_MindCall=view.findViewById(R.id.img_MindCall);
        img_NCDVCall=view.findViewById(R.id.img_NCDVCall);
        img_RapeCrisisCall=view.findViewById(R.id.img_RapeCrisisCall);
        img_SamaritansCall=view.findViewById(R.id.img_SamaritansCall);
        img_ShelterCall=view.findViewById(R.id.img_ShelterCall);
        img_EMail=view.findViewById(R.id.img_EMail);
        img_Web=view.findViewById(R.id.img_Web);
        // Each registration routes the tap to onClick, where a switch on the view id picks the
        // action.
        img_NationalDomestiCall.setOnClickListener(this);
        img_RoshniBirminghamCall.setOnClickListener(this);
        img_ForcedMarriageCall.setOnClickListener(this);
        img_BirminghamCall.setOnClickListener(this);
        img_ANAWIMCall.setOnClickListener(this);
        img_JaikaraCall.setOnClickListener(this);
        img_KarmaNirvavaCall.setOnClickListener(this);
        img_MuslimWomenCall.setOnClickListener(this);
        img_NationalFGMcentreCall.setOnClickListener(this);
        img_ForcedMarriageUnitCall.setOnClickListener(this);
        img_SharanProjectCall.setOnClickListener(this);
        img_RightsOfWomenCall.setOnClickListener(this);
        img_RevengePornHelplinenCall.setOnClickListener(this);
        img_FLOWSCall.setOnClickListener(this);
        img_NationalLegalServicesCall.setOnClickListener(this);
        img_CivilLegalAdviceCentreCall.setOnClickListener(this);
        img_ChildLineCall.setOnClickListener(this);
        img_CounsellingDirectoryCall.setOnClickListener(this);
        img_MindCall.setOnClickListener(this);
        img_NCDVCall.setOnClickListener(this);
        img_RapeCrisisCall.setOnClickListener(this);
        img_SamaritansCall.setOnClickListener(this);
        img_ShelterCall.setOnClickListener(this);
        img_EMail.setOnClickListener(this);
        img_Web.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Puts both strings into the arguments Bundle, which the framework keeps and hands back when
     * it recreates the fragment, unlike constructor arguments.
     */
    public static CaseStudyFragment newInstance(String param1, String param2) {
        CaseStudyFragment fragment = new CaseStudyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The order matters: inflate, then look up views, then request permission, then load images
     * and set the title. The images and title need the fields that initViews fills.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view=inflater.inflate(R.layout.fragment_case_study, container, false);
        initViews();
        // The request may be shown each time the view is created while the permission is still
        // missing; checkCallPermission decides when.
        checkCallPermission();
        // Picasso decodes and sets these drawables asynchronously, so the backgrounds can appear
        // just after the view is returned.
        Picasso.get().load(R.drawable.background_new).into(img_CaseStudyBackground);
        Picasso.get().load(R.drawable.transparent_back).into(img_BackgroundTransperent);
        txt_Title.setText("Directory");
        return view;

    }

    /**
     * Each of the 23 phone cases only stores a number and calls clickToCall, so a new contact is a
     * case of the same shape. A view id with no case falls through the switch and does nothing.
     */
    @Override
    public void onClick(View view)
    {
        switch (view.getId()){
            case R.id.img_NationalDomestiCall:
                str_ClickToCall="08002000247";
                clickToCall();
                break;
            case R.id.img_RoshniBirminghamCall:
                str_ClickToCall=" 08009539666";
                clickToCall();
                break;
            case R.id.img_ForcedMarriageCall:
                str_ClickToCall="08009539777";
                clickToCall();
                break;
            case R.id.img_BirminghamCall:
                str_ClickToCall="08088000028";
                clickToCall();
                break;
            case R.id.img_ANAWIMCall:
                str_ClickToCall="01214405296";
                clickToCall();
                break;
            case R.id.img_JaikaraCall:
                str_ClickToCall="03301331100";
                clickToCall();
                break;
            case R.id.img_MuslimWomenCall:
                str_ClickToCall="08009995786";
                clickToCall();
                break;
            case R.id.img_KarmaNirvavaCall:
                str_ClickToCall="08005999247";
                clickToCall();
                break;
            case R.id.img_NationalFGMcentreCall:
                str_ClickToCall="02084987137";
                clickToCall();
                break;
            case R.id.img_ForcedMarriageUnitCall:
                str_ClickToCall=" 02070080151";
                clickToCall();
                break;
            case R.id.img_SharanProjectCall:
                str_ClickToCall="08445043231";
                clickToCall();
                break;
            case R.id.img_RightsOfWomenCall:
                str_ClickToCall="02076081137";
                clickToCall();
                break;
            case R.id.img_RevengePornHelplinenCall:
                str_ClickToCall="08456000459";
                clickToCall();
                break;
            case R.id.img_FLOWSCall:
                str_ClickToCall="02037457707";
                clickToCall();
                break;
            case R.id.img_NationalLegalServicesCall:
                str_ClickToCall="02036015051";
                clickToCall();
                break;
            case R.id.img_CivilLegalAdviceCentreCall:
                str_ClickToCall="03453454345";
                clickToCall();
                break;
            case R.id.img_ChildLineCall:
                str_ClickToCall="08001111";
                clickToCall();
                break;
            case R.id.img_CounsellingDirectoryCall:
                str_ClickToCall="08448030252";
                clickToCall();
                break;
            case R.id.img_MindCall:
                str_ClickToCall="08457660163";
                clickToCall();
                break;
            case R.id.img_NCDVCall:
                str_ClickToCall="08448044999";
                clickToCall();
                break;
            case R.id.img_RapeCrisisCall:
                str_ClickToCall="08088029999";
                clickToCall();
                break;
            case R.id.img_SamaritansCall:
                str_ClickToCall="08457909090";
                clickToCall();
                break;
            case R.id.img_ShelterCall:
                str_ClickToCall="08088004444";
                clickToCall();
                break;


            // ACTION_SEND with type message/rfc822 makes the chooser offer mail apps. EXTRA_EMAIL
            // takes an array, here holding one recipient, and the subject is the app_name string
            // resource.
            case R.id.img_EMail:
                Intent intent=new Intent(Intent.ACTION_SEND);
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "help@revengepornhelpline.org.uk" });
                intent.putExtra(Intent.EXTRA_TEXT, "");
                intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                startActivity(Intent.createChooser(intent, "Send e-mail"));
                intent.setType("message/rfc822");
                break;

            // startActivity throws ActivityNotFoundException when no app can view the URI. The
            // catch prints it, so the tap does nothing instead of ending the app.
            case R.id.img_Web:
                try {
                Uri uri = Uri.parse("https://the-waitingroom.org");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException ex) {
                ex.printStackTrace();
            }
                break;
        }
    }

    //call
    public void checkCallPermission() {
        // A request is made only when the permission is missing and the rationale flag is false.
        // That holds before the first request and after the user has said not to ask again, when
        // the system denies without a dialog. After one plain denial the flag is true, so no
        // request is made and clickToCall falls back to the dialer.
        if ((ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CALL_PHONE)) {

                // The request goes through the host Activity under code REQUEST_PERMISSIONSCALL,
                // so its result is delivered to that Activity.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PERMISSIONSCALL);
            }
        }
    }

    /**
     * Request code 1 that ties the CALL_PHONE request to its result.
     */
    final int REQUEST_PERMISSIONSCALL = 1;
    /**
     * ACTION_CALL dials without the dialer screen and needs CALL_PHONE; without it the number
     * opens in the dialer instead. Reads str_ClickToCall, which onClick sets just before each call.
     */
    private void clickToCall() {
        Intent i = new Intent(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
                ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
        // The number is appended as is. For example, the stored string 08001111 gives the URI
        // tel:08001111.
        i.setData(Uri.parse("tel:" + str_ClickToCall));
        // The permission is checked at tap time, not once at startup, so a grant or revoke made
        // since the view was created is picked up.
        startActivity(i);
    }

    /**
     * Handles only REQUEST_PERMISSIONSCALL. A grant only writes an error-level log entry, and
     * calls still depend on clickToCall's own check. If the request is interrupted, grantResults
     * comes back empty, and the length test skips it.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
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

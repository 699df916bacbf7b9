/*
 * Runs the main driving screen: it follows the device location on a map, loads road points from a
 * server for a window around the driver, draws them as markers, and warns with a sign image, beeps
 * and, when enabled, speech once the driver comes within a chosen radius of one. Each fix enters
 * onLocationChanged, which updates speed, the user marker and the camera, starts registration once
 * through RegistrationTask, and reloads points through PointsLoadTask every five minutes.
 * PointsLoadTask fills pointsData; drawMarkers paints it, and the proximity pass narrows it to
 * nearbyPoints before picking the nearest point not yet announced. State lives in public fields
 * shared with listener classes and background threads, and onResume must run connectApiClient and
 * createLocationRequest before requestLocationUpdates.
 */
package tat.example.ildar.seer;

import a.b.d.a.l;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AlertController;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import c.c.b.a.d.b.r;
import c.c.b.a.g.a.B;
import c.c.b.a.i.b.h;

import com.google.ads.consent.ConsentForm;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import app.seer.listeners.AdOpenListener;
import app.seer.listeners.BlinkTimerTask;
import app.seer.listeners.CameraButtonClickListener;
import app.seer.listeners.CameraMoveCallback;
import app.seer.listeners.ChoiceDialogListener;
import app.seer.listeners.ConsentFormCallback;
import app.seer.listeners.ConsentRequestTask;
import app.seer.listeners.DeleteButtonClickListener;
import app.seer.listeners.DeletePointDialogListener;
import app.seer.listeners.DialogCloseListener;
import app.seer.listeners.DialogCloseNoopListener;
import app.seer.listeners.DialogDismissListener;
import app.seer.listeners.DialogDismissNoopListener;
import app.seer.listeners.EmptyConnectionCallback;
import app.seer.listeners.EmptyConnectionListener;
import app.seer.listeners.EnergySaveClickListener;
import app.seer.listeners.EnergySaveLoader;
import app.seer.listeners.InfoWindowClickCallback;
import app.seer.listeners.LikeAppAcceptListener;
import app.seer.listeners.LikeAppDeclineListener;
import app.seer.listeners.LocationResolutionCallback;
import app.seer.listeners.LocationToggleClickListener;
import app.seer.listeners.LocationUpdateTask;
import app.seer.listeners.MapActionCallback;
import app.seer.listeners.MapClickCallback;
import app.seer.listeners.MapEventCallback;
import app.seer.listeners.MapLongClickCallback;
import app.seer.listeners.MapStateCallback;
import app.seer.listeners.MarkerSpeedDialogListener;
import app.seer.listeners.MarkerTypeDialogListener;
import app.seer.listeners.MenuClickListener;
import app.seer.listeners.PayActivityLauncher;
import app.seer.listeners.PermissionSettingsOkListener;
import app.seer.listeners.PersonalAdsCheckTask;
import app.seer.listeners.PreferencesLoader;
import app.seer.listeners.PrefsLoadTask;
import app.seer.listeners.PurchaseCheckTask;
import app.seer.listeners.QuickMarkerClickListener;
import app.seer.listeners.RateAppDeclineListener;
import app.seer.listeners.RateAppListener;
import app.seer.listeners.SaveTextListener;
import app.seer.listeners.SettingsDialogListener;
import app.seer.listeners.ShareAppListener;
import app.seer.listeners.SubscriptionCheckTask;
import app.seer.listeners.TtsInitTask;
import app.seer.listeners.ZoomInClickListener;
import app.seer.listeners.ZoomOutClickListener;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Activity that receives location fixes, the ready map, speech-engine init and client connection
 * callbacks. Nearly every field is public because the listener classes built with this instance
 * read and change them directly.
 */
public class Main_Activity extends l implements c.c.b.a.i.d_2, c.c.b.a.h.b_2, TextToSpeech.OnInitListener, c.c.b.a.d.a.e_2.b_2 {

    /**
     * Built on the first connectApiClient call and reused afterwards. onPause and onStop call it
     * without a null check, so they depend on onResume having built it first.
     */
    public c.c.b.a.d.a.e_2 apiClient;
    public LocationRequest locationRequest;
    public c.c.b.a.a.d_2 adRequest;
    /**
     * Null until the map-ready callback a(map) runs. Code that touches it either checks for null
     * first or catches the NullPointerException, so early fixes simply skip map work.
     */
    public c.c.b.a.i.b_2 googleMap;
    public LocationManager locationManager;
    public MediaPlayer beeper;
    public SharedPreferences prefs;
    public TextView speedTextView, distanceTextView, modeTextView, testTextView, labelTextView, averageUraganTextView, averageDoriaTextView, speedDesignView, distanceDesignView;
    public ImageView signImage;
    public EditText speedEditText, cameraEditText;
    public Button menuButton, dpsButton, cameraButton, deleteButton, locationButton, zoomInButton, zoomOutButton, energyButton;
    /**
     * Last fix, rounded to five decimal places in onLocationChanged.
     */
    public double latitude, longitude;
    public boolean locationFixed = false;
    public boolean locationEnabled = true;
    public boolean registrationCompleted, trafficEnabled;
    public int currentSpeed;
    /**
     * Radius in meters inside which the nearest point raises an alert. onClickRezhimButton cycles
     * it 250, 500, 1000 and back to 250.
     */
    public int zoneRadius = 250;
    public float bearing;
    /**
     * Each pointsData row holds eight doubles: [0] type, [1] latitude, [2] longitude, [3] id, [4]
     * speed limit (0 for none), [5] a nearby flag set by the proximity pass, [6] "az" and [7] "nm"
     * from the server. nearbyPoints rows keep seven values: the first five, then pointsData
     * columns 6 and 7 moved to indexes 5 and 6, dropping the flag.
     */
    public double[][] pointsData, nearbyPoints;
    /**
     * Parallel to pointsData, one entry per row, with the same index.
     */
    public String[] pointDates, pointStreets;
    /**
     * Distance in meters from the anchor fix of the last recompute to each pointsData row; only
     * rows that pass the type filter are updated.
     */
    public int[] distances;
    /**
     * One row per nearbyPoints entry: [0] distance in meters at the latest fix, [1] a latch that
     * is 1 once the point has been passed within 50 m, and 0 again after the driver leaves
     * zoneRadius.
     */
    public int[][] nearbyStatus;
    public String[] serverIps;
    public float zoomLevel = 16.0F;
    public float minSpeedAlert;
    public boolean predictEnabled;
    public boolean mphMode = false;
    public String speedUnit;
    public double nearestDistance, lastLatitude, lastLongitude;
    /**
     * Meters moved since the last nearby-list recompute. Any value above 3800 forces a recompute
     * on the next fix, so both the initial value and the reset after each load trigger one
     * straight away.
     */
    public int refreshCounter = 3801;
    public String regIdText, userIdText;
    public String responseText = "";
    public String markerType = "0";
    public String latitudeText, longitudeText;
    public long lastLocationTime;
    /**
     * Edges of the query window sent to the server: latitude from -0.32 to +0.38 degrees and
     * longitude from -0.37 to +0.33 degrees around the fix.
     */
    public String latMinusText, latPlusText, lonMinusText, lonPlusText;
    public String positionLatitude, positionLongitude;
    public boolean serverRequested;
    public boolean dataLoaded = false;
    public int nearbyCount;
    public String progVersion = "2.0";
    public String buildNumber = "154";
    public String androidVersion = "";
    public int hasNearbyPoints;
    public int speedLimit;
    public String extraText = "";
    public int colorButtonActive, textColorDark, textColorLight, dayBackgroundColor, nightBackgroundColor;
    public String platformName = "Android";
    public int launchCount;
    public int registerRetries;
    public String timestampText;
    public String lastPointId;
    public int energySaveCounter;
    public String lastSpeedText;
    public String primaryServerUrl = "https://203.0.113.10/";
    public String secondaryServerUrl = "https://203.0.113.20/";
    public String tertiaryServerUrl = "https://203.0.113.30/";
    /**
     * The selected and fallback servers are set from longitude on the first networked fix.
     * activeServerUrl is the one that every request task uses; it changes to fallbackServerUrl
     * after five failed registrations.
     */
    public String selectedServerUrl = tertiaryServerUrl;
    public String fallbackServerUrl = primaryServerUrl;
    public String activeServerUrl = selectedServerUrl;
    public int lastPointType;
    public String androidIdText, serialNumberText;
    public long androidIdValue, serialNumberValue;
    public boolean showFakeCamera, showStacPoints, showPostPoints, showMobileCamera, showDps, showDtp, showVesi, showRemont, showText;
    /**
     * Used by the proximity filter only: rows of the three excluded types are skipped, and a row
     * passes only if it is type 9 or its type is above minPointType.
     */
    public int minPointType, excludedType1, excludedType2, excludedType3;
    public String callbackCode;
    public int adMargin;
    public double latMinusValue, latPlusValue, lonMinusValue, lonPlusValue;
    public int socketPort = 35001;
    public int serverCode;
    public c.c.b.a.a.f_2 adView;
    public boolean networkConnected;
    public boolean gpsEnabled;
    public LinearLayout adsLayout;
    public RelativeLayout mainLayout;
    public int dataLength;
    /**
     * Set before each camera animation starts. While it is true, every camera update from this
     * class is dropped rather than queued.
     */
    public boolean cameraMoving;
    public boolean autoRemove = false;
    public int serverRetries = 0;
    public Timer blinkTimer;
    public TimerTask blinkTimerTask;
    public int adOpenCount;
    public boolean voiceAlertsEnabled;
    public TextToSpeech speechEngine;
    public boolean speechReady;
    public int nearestPointType;
    /**
     * beepState, voiceState and warnBeepCount drive speakAlert across successive fixes;
     * onLocationChanged resets beepState and warnBeepCount and restores full volume once no point
     * is in the zone.
     */
    public int beepState;
    public int voiceState;
    public String lastSpeechText;
    public int warnBeepCount;
    public boolean ttsAllowed;
    public String pointStreetText, speedLabel, speedLabelWithRate;
    public String configResponseText;
    public boolean permissionAsked;
    public boolean signShown;
    public boolean menuOpening;
    public boolean recalcPending;
    /**
     * Index into nearbyPoints and nearbyStatus of the point chosen in the latest proximity pass.
     */
    public int nearestIndex;
    public boolean markerCreated;
    public c.c.b.a.i.b.e_2 userMarker;
    public boolean signAlertActive;
    public boolean locationRequesting;
    public boolean nightMode, nightModeApplied;
    public boolean consentLoaded, registrationDone, adsShown;
    public boolean personalAds;
    public ConsentForm consentForm;
    public boolean personalAdsCheckStarted;
    public LatLng cameraTarget;
    /**
     * Pixels to lift the user's screen position when computing the camera target; set in onCreate
     * from the display height.
     */
    public int mapPixelOffset;
    public Point markerPoint;
    public CameraPosition cameraPosition;
    public c.c.b.a.i.a_2 cameraUpdate;
    public boolean appShared, rateDialogEnabled, appRated;
    public c.c.b.a.i.b_2.a_2 cameraMoveCallback;
    public int enteredSpeed, frameCounter, sequenceCounter;
    public boolean speedThresholdEnabled, notifyEnabled;
    public String speedThresholdText, speedUnitText;

    /**
     * The camera callback is built once here because every camera animation in this class passes
     * the same instance.
     */
    public Main_Activity() {
        consentLoaded = false;
        registrationDone = false;
        adsShown = false;
        cameraMoveCallback = new CameraMoveCallback(this);
    }

    /**
     * Static so that other classes holding only the activity can open the consent form. If the
     * privacy URL cannot be parsed the form is still built, with a null URL. Nothing happens if
     * the activity is finishing.
     */
    public static void showConsentForm(Main_Activity activity) {
        if (!activity.isFinishing()) {
            URL privacyUrl = null;
            try {
                privacyUrl = new URL("https://seer-app.example/privacy");
            } catch (MalformedURLException e) { e.printStackTrace(); }
            activity.consentForm = new ConsentForm.Builder(activity, privacyUrl)
                    .a(new ConsentFormCallback(activity))
                    .c().b().a();
            activity.consentForm.a();
        }
    }

    /**
     * Does nothing when no form has been built yet or the activity is finishing.
     */
    public static void dismissConsentForm(Main_Activity activity) {
        if (activity.consentForm!=null && !activity.isFinishing()) activity.consentForm.b();
    }

    /**
     * Stores the engine on the activity and returns it, so a caller can assign it and keep using
     * it in one expression.
     */
    public static TextToSpeech setSpeechEngine(Main_Activity activity, TextToSpeech textToSpeech) {
        activity.speechEngine = textToSpeech;
        return textToSpeech;
    }

    public static void openMenu(Main_Activity activity, View view) {
        activity.onMenuClick(view);
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * exception is turned into false.
     */
    public static boolean isPackageInstalled(PackageManager packageManager, String packageName) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException ignored) {
            return false;
        }
    }

    /**
     * Repeated rate prompt, opened from RegistrationTask on certain launch counts.
     * BadTokenException, which show() can throw once the window is gone, is caught so a late
     * prompt does not crash the screen.
     */
    public void showRateDialog() {
        try {
            if (!isFinishing()) {
                a.b.e.a.l.a_2 builder = new a.b.e.a.l.a_2(this);
                builder.b(R.string.like_app_title);
                builder.a(R.string.like_app_message);
                builder.b(R.string.ok_button_text, new RateAppListener(this));
                builder.a(R.string.cancel_button_text, new RateAppDeclineListener(this));
                builder.a_5.r = false;
                builder.a().show();
            }
        } catch (WindowManager.BadTokenException ignore) {}
    }

    /**
     * One-time question shown at launch count 7; yes and no go to LikeAppAcceptListener and
     * LikeAppDeclineListener.
     */
    public void showFirstRateDialog() {
        try {
            if (!isFinishing()) {
                a.b.e.a.l.a_2 builder = new a.b.e.a.l.a_2(this);
                builder.b(R.string.like_app_title);
                builder.a(R.string.first_like_app_message);
                builder.b(R.string.yes, new LikeAppAcceptListener(this));
                builder.a(R.string.no, new LikeAppDeclineListener(this));
                builder.a_5.r = false;
                builder.a().show();
            }
        } catch (WindowManager.BadTokenException ignore) {}
    }

    /**
     * Shown from onResume whenever isNetworkConnected returns false. OK goes to
     * SettingsDialogListener, and cancel only dismisses the dialog.
     */
    public void showNoInternetDialog() {
        if (!isFinishing()) {
            a.b.e.a.l.a_2 builder = new a.b.e.a.l.a_2(this);
            builder.b(R.string.standart_alert_title);
            String message = getResources().getString(R.string.not_internet_alert);
            builder.a_5.h = message;
            builder.b(R.string.ok_button_text, new SettingsDialogListener(this));
            builder.a(R.string.cancel_button_text, new DialogDismissNoopListener(this));
            builder.a().show();
        }
    }

    /**
     * Builds the client on the first call, with the location API, its scopes and the two
     * connection listeners, and stores it. Every call, including the first, then connects that
     * same client, so each onResume reconnects the instance built earlier.
     */
    public void connectApiClient() {
        c.c.b.a.d.a.e_2 client = apiClient;
        if (client == null) {
            c.c.b.a.d.a.e_2.a_2 builder = new c.c.b.a.d.a.e_2.a_2(this);
            c.c.b.a.d.a.a_2 api = c.c.b.a.h.c_2.c_4;
            r.a(api, "Api must not be null");
            builder.j.put(api, null);
            List scopes = api.a.a(null);
            builder.c_4.addAll(scopes);
            builder.b.addAll(scopes);
            EmptyConnectionListener connectionListener = new EmptyConnectionListener(this);
            r.a(connectionListener, "Listener must not be null");
            builder.q.add(connectionListener);
            EmptyConnectionCallback callbackListener = new EmptyConnectionCallback(this);
            r.a(callbackListener, "Listener must not be null");
            builder.r_2.add(callbackListener);
            apiClient = builder.a();
            client = apiClient;
        }
        client.a();
    }

    /**
     * False while the client has not yet been built.
     */
    public boolean isApiClientConnected() {
        return apiClient != null && apiClient.d();
    }

    /**
     * isFinishing is checked again right before showing, and the dialog is not cancelable, so it
     * closes only through the share or cancel button.
     */
    public void showTellDialog() {
        try {
            if (!isFinishing()) {
                a.b.e.a.l.a_2 tellDialog = new a.b.e.a.l.a_2(this);
                tellDialog.b(R.string.title_tell);
                String message = getResources().getString(R.string.tell_alert_text);
                tellDialog.a_5.h = message;
                tellDialog.b(R.string.title_tell, new ShareAppListener(this));
                tellDialog.a(R.string.cancel_button_text, new DialogDismissListener(this));
                if (!isFinishing()) {
                    Dialog dialog = tellDialog.a();
                    dialog.setCancelable(false);
                    dialog.show();
                }
            }
        } catch (WindowManager.BadTokenException ignore) {}
    }

    /**
     * Same pattern as showTellDialog; the positive button goes to PayActivityLauncher.
     */
    public void showPayDialog() {
        try {
            if (!isFinishing()) {
                a.b.e.a.l.a_2 builder = new a.b.e.a.l.a_2(this);
                builder.b(R.string.title_pay);
                String message = getResources().getString(R.string.offer_remov_ads);
                builder.a_5.h = message;
                builder.b(R.string.title_pay, new PayActivityLauncher(this));
                builder.a(R.string.cancel_button_text, new DialogCloseNoopListener(this));
                if (!isFinishing()) {
                    Dialog dialog = builder.a();
                    dialog.setCancelable(false);
                    dialog.show();
                }
            }
        } catch (WindowManager.BadTokenException ignore) {}
    }

    /**
     * Flips camera following. When following turns back on and a fix is known, the camera is
     * re-centred on the last fix at once instead of waiting for the next location update.
     */
    public void toggleLocation() {
        if (locationEnabled) {
            locationButton.setBackgroundResource(R.drawable.location_disable);
            locationEnabled = false;
            showToast(getResources().getString(R.string.toast_location_disable));
        } else {
            locationButton.setBackgroundResource(R.drawable.location_enable);
            locationEnabled = true;
            showToast(getResources().getString(R.string.toast_location_enable));
            if (locationFixed && !(googleMap == null)) {
                try {
                    LatLng target = new LatLng(latitude, longitude);
                    // The camera uses the current zoomLevel, zero tilt and the last bearing, the
                    // same values the follow step in onLocationChanged uses.
                    c.c.b.a.i.a_2 update = r.a(new CameraPosition(target, zoomLevel, 0.0F, bearing));
                    if (!cameraMoving) {
                        cameraMoving = true;
                        googleMap.a(update, cameraMoveCallback);
                    }
                } catch (NullPointerException ignore) {}
            }
        }
    }

    // Animates the camera one zoom step in
    public void zoomIn() {
        try {
            c.c.b.a.i.a_2 update;
            try {
                c.c.b.a.g.f.a_2 factory = r.i();
                Parcel reply = factory.a(1, factory.La());
                c.c.b.a.e.b_2 wrapped = c.c.b.a.e.b_2.a_2.a(reply.readStrongBinder());
                reply.recycle();
                update = new c.c.b.a.i.a_2(wrapped);
            } catch (RemoteException e) {
                throw new h(e);
            }
            // Skipped while another animation is running. A NullPointerException from a map that
            // is not ready yet is swallowed by the outer catch.
            if (!cameraMoving) {
                cameraMoving = true;
                googleMap.a(update, cameraMoveCallback);
            }
        } catch (NullPointerException ignore) {}
    }

    // Animates the camera one zoom step out
    public void zoomOut() {
        try {
            c.c.b.a.i.a_2 update;
            try {
                c.c.b.a.g.f.a_2 factory = r.i();
                Parcel reply = factory.a(2, factory.La());
                c.c.b.a.e.b_2 wrapped = c.c.b.a.e.b_2.a_2.a(reply.readStrongBinder());
                reply.recycle();
                update = new c.c.b.a.i.a_2(wrapped);
            } catch (RemoteException e) {
                throw new h(e);
            }
            // Same guard as zoomIn: a zoom request that arrives during a running animation is
            // lost.
            if (!cameraMoving) {
                cameraMoving = true;
                googleMap.a(update, cameraMoveCallback);
            }
        } catch (NullPointerException ignore) {}
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate; it needs only the shared-preferences API, not the layout.
        showCredits();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        // Keeps the display on while this screen is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Settings store shared with the listener tasks; toggleEnergySave writes the "energysave"
        // key here.
        prefs = getSharedPreferences("mysettings", MODE_PRIVATE);
        if (!isFinishing()) {
            signImage = findViewById(R.id.signImageView);
            menuButton = findViewById(R.id.buttonMenu);
            dpsButton = findViewById(R.id.buttonDps);
            cameraButton = findViewById(R.id.buttonCamera);
            deleteButton = findViewById(R.id.buttonDelete);
            locationButton = findViewById(R.id.buttonLocation);
            zoomInButton = findViewById(R.id.buttonZoomIn);
            zoomOutButton = findViewById(R.id.buttonZoomOut);
            energyButton = findViewById(R.id.buttonEnergy);
            speedTextView = findViewById(R.id.speedTextView);
            speedDesignView = findViewById(R.id.speedDesignTextView);
            distanceTextView = findViewById(R.id.distanceTextView);
            distanceDesignView = findViewById(R.id.distanceDesignTextView);
            modeTextView = findViewById(R.id.rezhimTextView);
            testTextView = findViewById(R.id.testTextView);
            labelTextView = findViewById(R.id.labelTextView);
            averageUraganTextView = findViewById(R.id.averageUraganTextView);
            averageDoriaTextView = findViewById(R.id.averageDoriaTextView);
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            signImage.setImageResource(R.drawable.empty);
            menuButton.setBackgroundResource(R.drawable.list_icon);
            locationButton.setBackgroundResource(R.drawable.location_enable);
            zoomInButton.setBackgroundResource(R.drawable.plus);
            zoomOutButton.setBackgroundResource(R.drawable.minus);
            textColorDark = a.b.d.b.a_2.a(this, R.color.colorBlack);
            colorButtonActive = a.b.d.b.a_2.a(this, R.color.colorButton1);
            textColorLight = a.b.d.b.a_2.a(this, R.color.colorWhite);
            dayBackgroundColor = a.b.d.b.a_2.a(this, R.color.colorDay);
            nightBackgroundColor = a.b.d.b.a_2.a(this, R.color.colorNight);
            beeper = MediaPlayer.create(this, R.raw.beeper);
            speedUnit = getResources().getString(R.string.kmh);
            testTextView.setText(R.string.gps_connecting);
            mainLayout = findViewById(R.id.main_activity);
            energyButton.setBackgroundResource(R.drawable.energy_off);
            // Integer division truncates before scaling. For example, 1080 px gives (1080/100)*20
            // = 10*20 = 200, and 2340 px gives 23*30 = 690.
            if (getResources().getDisplayMetrics().heightPixels < 1900)
                mapPixelOffset = (getResources().getDisplayMetrics().heightPixels/100)*20;
            else mapPixelOffset = (getResources().getDisplayMetrics().heightPixels/100)*30;
        }
        // These start after the isFinishing block, and initButtons assumes that block has found
        // the buttons.
        startInitThread();
        startPrefsLoadTask();
        initButtons();
    }

    /**
     * Steps for each fix: start ads once, sync day or night colours, store position and speed,
     * start registration once, reload points every five minutes, move the camera, and then, once
     * points are loaded, rebuild the nearby list when needed and run the alert pass.
     */
    @Override
    public void onLocationChanged(Location location) {
        locationFixed = true;
        // Stored for MarkerTask, which sends it as user_date.
        timestampText = String.valueOf(DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis()));
        // Ads start at most once per activity, and only after registration succeeded and consent
        // has loaded. serverCode comes from the registration reply, and only 0 shows ads.
        if (isNetworkConnected() && !adsShown && registrationDone && consentLoaded) {
            adsShown = true;
            if (serverCode == 0) {
                B.a().a(this, "ca-app-pub-0000000000000000~0000000000", null, null);
                try {
                    if (!isFinishing()) {
                        // Converts 11 dp to pixels with rounding: density 2.625 gives 28.875 + 0.5
                        // = 29.375, which is cast to 29.
                        adMargin = (int)(getResources().getDisplayMetrics().density * 11.0F + 0.5F);
                        adsLayout = this.findViewById(R.id.adsmain);
                        adsLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) adsLayout.getLayoutParams();
                        linearParams.setMargins(0, adMargin, 0, adMargin);
                        adView = new c.c.b.a.a.f_2(this);
                        adView.setAdSize(c.c.b.a.a.e_2.g);
                        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                        adsLayout.addView(adView);
                        adsLayout.setLayoutParams(linearParams);
                        // Without personalised consent the request carries the "npa" extra set to
                        // "1", which asks the AdMob adapter for non-personalised ads.
                        if (personalAds) {
                            adRequest = new c.c.b.a.a.d_2.a_2().a();
                        } else {
                            Bundle extras = new Bundle();
                            extras.putString("npa", "1");
                            c.c.b.a.a.d_2.a_2 requestBuilder = new c.c.b.a.a.d_2.a_2();
                            requestBuilder.a(AdMobAdapter.class, extras);
                            adRequest = requestBuilder.a();
                        }
                        if (!isFinishing()) {
                            this.adView.a(this.adRequest);
                        }
                        adView.setAdListener(new AdOpenListener(this));
                    }
                } catch (NullPointerException ignore) {}
            }
        }
        // Corrects the colours only when the wanted mode and the applied mode differ, so the map
        // style is not reloaded on every fix.
        if (nightMode) {
            if (!nightModeApplied) setNightMode();
        } else {
            if (nightModeApplied) setDayMode();
        }
        testTextView.setText("");
        // Rounds to five decimals, for example 55.7558261 * 100000 = 5575582.61, which rounds to
        // 5575583 and gives 55.75583.
        latitude = Math.round(location.getLatitude()*100000) / 100000.0;
        longitude = Math.round(location.getLongitude()*100000) / 100000.0;
        bearing = location.getBearing();
        if (!mphMode) {
            // Converts m/s to km/h and rounds: 27.8 m/s * 3600 / 1000 = 100.08, shown as 100.
            currentSpeed = Math.round(location.getSpeed()*3600 / 1000);
            speedTextView.setText(String.valueOf(currentSpeed));
            speedDesignView.setText(getResources().getString(R.string.kmh));
        } else {
            // The same speed divided by 1609 instead of 1000: 27.8 * 3600 / 1609 is about 62.2,
            // shown as 62.
            currentSpeed = Math.round(location.getSpeed()*3600 / 1609);
            speedTextView.setText(String.valueOf(currentSpeed));
            speedDesignView.setText(getResources().getString(R.string.mph));
        }
        updateUserMarker();
        latitudeText = String.valueOf(latitude);
        longitudeText = String.valueOf(longitude);
        // The window is built on every fix, so both RegistrationTask and PointsLoadTask send
        // bounds taken from the most recent position.
        latMinusText = String.valueOf(latitude-0.32);
        latPlusText = String.valueOf(latitude+0.38);
        lonMinusText = String.valueOf(longitude-0.37);
        lonPlusText = String.valueOf(longitude+0.33);
        // serverRequested makes sure registration starts once per activity. Later registration
        // attempts come only from RegistrationTask's own retries.
        if (!serverRequested && isNetworkConnected() && locationFixed) {
            // Longitudes of the Americas use the third server
            if (longitude >= -140.0 && longitude <= -34.0) {
                selectedServerUrl = tertiaryServerUrl;
                fallbackServerUrl = primaryServerUrl;
            } else {
                selectedServerUrl = primaryServerUrl;
                fallbackServerUrl = secondaryServerUrl;
            }
            activeServerUrl = selectedServerUrl;
            if (!isFinishing()) {
                new RegistrationTask().execute();
                serverRequested = true;
                lastLocationTime = System.currentTimeMillis();
            }
        }
        // 300000 ms is five minutes. A successful points load also resets lastLocationTime, so the
        // reload happens five minutes after the last load.
        if (System.currentTimeMillis()-lastLocationTime > 300000) {
            lastLocationTime = System.currentTimeMillis();
            if (locationFixed) new PointsLoadTask().execute();
        }
        // Projects the fix to screen pixels, lifts it by mapPixelOffset, and derives the camera
        // target from that point.
        if (locationEnabled) {
            try {
                if (googleMap != null && !isFinishing()) {
                    c.c.b.a.i.e_2 projection = googleMap.c();
                    LatLng position = new LatLng(latitude, longitude);
                    Point screenPoint;
                    try {
                        c.c.b.a.g.f.a_2 delegate = (c.c.b.a.i.a.r) projection.a;
                        Parcel data = delegate.La();
                        c.c.b.a.g.f.c_2.a(data, position);
                        Parcel reply = delegate.a(2, data);
                        c.c.b.a.e.b_2 wrapped = c.c.b.a.e.b_2.a_2.a(reply.readStrongBinder());
                        reply.recycle();
                        screenPoint = (Point) c.c.b.a.e.c_2.y(wrapped);
                    } catch (RemoteException e) {
                        throw new h(e);
                    }
                    markerPoint = screenPoint;
                    // A smaller y is higher on screen; with a 200 px offset, a point at (540, 900)
                    // becomes (540, 700).
                    markerPoint.set(markerPoint.x, markerPoint.y-mapPixelOffset);
                    // At high speed the camera centres on a point ahead of the user on screen
                    if (currentSpeed >= 100) {
                        c.c.b.a.i.e_2 speedProjection = googleMap.c();
                        Point shiftedPoint = markerPoint;
                        LatLng shiftedPosition;
                        try {
                            c.c.b.a.i.a.d_2 projectionDelegate = speedProjection.a;
                            c.c.b.a.e.c_2 wrappedPoint = new c.c.b.a.e.c_2<>(shiftedPoint);
                            c.c.b.a.g.f.a_2 delegate = (c.c.b.a.i.a.r) projectionDelegate;
                            Parcel data = delegate.La();
                            c.c.b.a.g.f.c_2.a(data, wrappedPoint);
                            Parcel reply = delegate.a(1, data);
                            shiftedPosition = c.c.b.a.g.f.c_2.a(reply, LatLng.CREATOR);
                            reply.recycle();
                        } catch (RemoteException e) {
                            throw new h(e);
                        }
                        // The camera centres on the lifted point, so the user's marker is drawn
                        // mapPixelOffset pixels below the centre of the map.
                        cameraTarget = shiftedPosition;
                    } else cameraTarget = new LatLng(latitude, longitude);
                    cameraPosition = new CameraPosition(cameraTarget, zoomLevel, 0.0F, bearing);
                    cameraUpdate = r.a(cameraPosition);
                    if (!cameraMoving) {
                        cameraMoving = true;
                        // With autoRemove on, each camera animation this path starts also creates
                        // a new blink timer.
                        if (autoRemove) blinkTimerEnable();
                        googleMap.a(cameraUpdate, cameraMoveCallback);
                    }
                }
            } catch (NullPointerException ignore) {}
        }
        // Nothing below runs until PointsLoadTask has loaded a non-empty list.
        if (!dataLoaded) {
            return;
        }
        // Rebuilds the nearby list from pointsData and makes the current fix the new anchor. Rows
        // are flagged when they pass the filter and lie within 5000 m; rows that fail the filter
        // keep their previous flag.
        if (refreshCounter > 3800) {
            refreshCounter = 0;
            hasNearbyPoints = 0;
            lastLatitude = latitude;
            lastLongitude = longitude;
            nearbyCount = 0;
            recalcPending = true;
            for (int i = 0; i < pointsData.length; i++) {
                // Types 2, 25 and 29 and the three user-excluded types never take part in alerts.
                boolean excluded = pointsData[i][0] == 2 || pointsData[i][0] == 25 || pointsData[i][0] == 29 || pointsData[i][0] == excludedType1 || pointsData[i][0] == excludedType2 || pointsData[i][0] == excludedType3;
                // The non-short-circuit | gives the same result as ||. Type 9 passes whatever
                // minPointType is; for example, with minPointType 5, type 6 passes and type 3 does
                // not.
                boolean filtered = pointsData[i][0] == 9
                        | pointsData[i][0] > minPointType;
                if (pointsData[i][0] < 50 && !excluded && filtered) {
                    distances[i] = distanceMeters(latitude, longitude, pointsData[i][1], pointsData[i][2]);
                    if (distances[i] < 5000) {
                        pointsData[i][5] = 1;
                        nearbyCount = nearbyCount + 1;
                    } else pointsData[i][5] = 0;
                }
            }
            // The counting pass sized these arrays exactly. nearbyStatus starts all zeros, so
            // every latch is cleared on each rebuild.
            nearbyPoints = new double[nearbyCount][7];
            nearbyStatus = new int[nearbyCount][2];
            int nearbyIndex = 0;
            for (int i = 0; i < pointsData.length; i++) {
                if (pointsData[i][5] == 1) {
                    nearbyPoints[nearbyIndex][0] = pointsData[i][0];
                    nearbyPoints[nearbyIndex][1] = pointsData[i][1];
                    nearbyPoints[nearbyIndex][2] = pointsData[i][2];
                    nearbyPoints[nearbyIndex][3] = pointsData[i][3];
                    nearbyPoints[nearbyIndex][4] = pointsData[i][4];
                    nearbyPoints[nearbyIndex][5] = pointsData[i][6];
                    nearbyPoints[nearbyIndex][6] = pointsData[i][7];
                    nearbyIndex = nearbyIndex + 1;
                }
            }
            // hasNearbyPoints stays 0 after a rebuild that finds nothing within 5000 m, which
            // turns off the alert pass below.
            if (nearbyPoints.length != 0) hasNearbyPoints = 1;
        } else {
            // Between rebuilds this holds the distance from the anchor. Once a fix lands more than
            // 3800 m from it, the next fix rebuilds the list.
            refreshCounter = distanceMeters(latitude, longitude, lastLatitude, lastLongitude);
        }
        // Finds the closest point inside zoneRadius whose latch is 0. A point closer than 50 m is
        // latched, so later fixes skip it and the alert ends after passing it. For example, with
        // radius 250, a point at 180 m is chosen, at 40 m it is latched, and the latch clears
        // again past 250 m.
        if (hasNearbyPoints == 1 && registrationDone) {
            nearestDistance = zoneRadius;
            for (int i = 0; i < nearbyPoints.length; i++) {
                nearbyStatus[i][0] = distanceMeters(latitude, longitude, nearbyPoints[i][1], nearbyPoints[i][2]);
                if (nearbyStatus[i][0] < nearestDistance) {
                    if (nearbyStatus[i][1] == 0) {
                        nearestDistance = nearbyStatus[i][0];
                        nearestPointType = (int) nearbyPoints[i][0];
                        speedLimit = (int) nearbyPoints[i][4];
                        nearestIndex = i;
                        if (nearestDistance <= 50) nearbyStatus[i][1] = 1;
                    }
                } else if (nearbyStatus[i][1] == 1 && nearbyStatus[i][0] > zoneRadius)
                    nearbyStatus[i][1] = 0;
            }
            // On the first fix after a rebuild, if no alert is active and a point is already
            // inside the zone, that point is latched and nearestDistance is pushed to zoneRadius +
            // 100, so no alert starts for a point the driver is already near.
            if (recalcPending) {
                recalcPending = false;
                if (!signAlertActive && nearestDistance < zoneRadius) {
                    nearbyStatus[nearestIndex][1] = 1;
                    nearestDistance = zoneRadius + 100;
                }
            }
            // Outside every zone the distance text and sign are cleared, the beep state and volume
            // are reset, and the speed colour returns to the mode's normal colour before leaving.
            if (nearestDistance < zoneRadius) {
                signAlertActive = true;
            } else {
                signAlertActive = false;
                distanceTextView.setText("");
                distanceDesignView.setText("");
                if (signShown) {
                    setSignImage(0);
                    signShown = false;
                }
                if (beepState != 0) {
                    beepState = 0;
                    beeper.setVolume(1, 1);
                }
                if (warnBeepCount != 0) {
                    warnBeepCount = 0;
                    beeper.setVolume(1, 1);
                }
                if (nightMode) {
                    speedTextView.setTextColor(textColorLight);
                    speedDesignView.setTextColor(textColorLight);
                } else {
                    speedTextView.setTextColor(textColorDark);
                    speedDesignView.setTextColor(textColorDark);
                }
                return;
            }
            if (!mphMode) {
                distanceTextView.setText(String.valueOf((Math.round(nearestDistance))));
                distanceDesignView.setText(getResources().getString(R.string.metr));
            } else {
                // Multiplies the meter distance by 0.9144 and labels it in yards: 200 m is shown
                // as 183.
                distanceTextView.setText(String.valueOf((Math.round(nearestDistance*9144/10000))));
                distanceDesignView.setText(getResources().getString(R.string.yard));
            }
            // A speed limit of 0 means the point has none, so the speed colour stays as it is.
            if (speedLimit != 0) {
                if (currentSpeed > speedLimit) {
                    speedTextView.setTextColor(colorButtonActive);
                    speedDesignView.setTextColor(colorButtonActive);
                } else {
                    if (nightMode) {
                        speedTextView.setTextColor(textColorLight);
                        speedDesignView.setTextColor(textColorLight);
                    } else {
                        speedTextView.setTextColor(textColorDark);
                        speedDesignView.setTextColor(textColorDark);
                    }
                }
            }
            // Both thresholds must hold, so no sound is played below 15 whatever minSpeedAlert is.
            if (currentSpeed >= minSpeedAlert && currentSpeed >= 15) {
                if (voiceAlertsEnabled && speechReady) {
                    speakAlert(true, nearestPointType, speedLimit);
                } else {
                    speakAlert(false, nearestPointType, speedLimit);
                }
            }
            // signShown limits the sign change to one per zone entry; leaving the zone sets the
            // sign to empty and clears the flag.
            if (!signShown) {
                setSignImage(speedLimit);
                signShown = true;
            }
        }
    }

    /**
     * onResume calls createLocationRequest first, so the list normally holds that one request. The
     * outcome goes to LocationResolutionCallback. locationRequesting stays true until
     * requestLocationPermission finds a permission already granted.
     */
    public void requestLocationUpdates() {
        locationRequesting = true;
        ArrayList<LocationRequest> requests = new ArrayList<>();
        if (locationRequest != null) requests.add(locationRequest);
        c.c.b.a.d.a.d_2 client = c.c.b.a.h.c_2.a(this);
        c.c.b.a.h.d_2 settingsRequest = new c.c.b.a.h.d_2(requests, false, false, null);
        c.c.b.a.d.b.q.a(c.c.b.a.h.c_2.e.a(client.g, settingsRequest), new c.c.b.a.h.e_2())
                .a(new LocationResolutionCallback(this));
    }

    /**
     * Offers six report types; MarkerTypeDialogListener receives the chosen item. After showing,
     * the window is resized to 70% of the screen height and moved up by 95%, for example 1400 px
     * tall with y = -1900 on a 2000 px screen.
     */
    public void showMarkerTypeDialog() {
        if (!isFinishing()) {
            a.b.e.a.l.a_2 typeMarkerDialog = new a.b.e.a.l.a_2(this);
            typeMarkerDialog.b(R.string.marker_create_stac_metka_type);
            String markerTitles[] = new String[] {
                    getResources().getString(R.string.marker_stac_camera),
                    getResources().getString(R.string.marker_stac_avtodoria),
                    getResources().getString(R.string.marker_stac_svetofor),
                    getResources().getString(R.string.marker_stac_post),
                    getResources().getString(R.string.marker_stac_mul),
                    getResources().getString(R.string.marker_stac_vesi)
            };
            MarkerTypeDialogListener listener = new MarkerTypeDialogListener(this);
            AlertController.a_2 controller = typeMarkerDialog.a_5;
            controller.v = markerTitles;
            controller.x = listener;
            controller.r = true;
            Dialog typeDialog = typeMarkerDialog.a();
            typeDialog.show();
            try {
                if (typeDialog.getWindow() != null) {
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(typeDialog.getWindow().getAttributes());
                    layoutParams.height = (getResources().getDisplayMetrics().heightPixels/100)*70;
                    layoutParams.y = (getResources().getDisplayMetrics().heightPixels/100)*-95;
                    typeDialog.getWindow().setAttributes(layoutParams);
                }
            } catch (NullPointerException ignored) {}
        }
    }

    /**
     * The first call after a clear creates the marker with the cursor icon. Later calls only move
     * it, and every call then applies the current bearing to it. drawMarkers resets markerCreated
     * so the marker is built again.
     */
    public void updateUserMarker() {
        if (googleMap != null) {
            LatLng latLng = new LatLng(latitude, longitude);
            if (!markerCreated) {
                markerCreated = true;
                c.c.b.a.i.b.f_2 markerOptions = new c.c.b.a.i.b.f_2();
                markerOptions.a(latLng);
                markerOptions.d = r.a(R.mipmap.cursor);
                markerOptions.i = true;
                markerOptions.e = 0.5F;
                markerOptions.f = 0.5F;
                userMarker = googleMap.a(markerOptions);
            } else userMarker.a(latLng);
            userMarker.a(bearing);
        }
    }

    /**
     * A non-empty suffix is appended with a question mark, so "Report" and "here" become "Report
     * here?". Nothing is shown unless isGpsEnabled is true. markerType is stored for MarkerTask,
     * and cameraEditText is left for SaveTextListener to read.
     */
    public void showDpsCameraDialog(final String key, String message, String suffix) {
        if (!suffix.equals("")) message += " " + suffix + "?";
        if (isGpsEnabled() && !isFinishing()) {
            markerType = key;
            a.b.e.a.l.a_2 notifyDpsAlert = new a.b.e.a.l.a_2(this);
            View view = getLayoutInflater().inflate(R.layout.custom_dps_camera, findViewById(R.id.custom_dps_camera));
            cameraEditText = view.findViewById(R.id.editdpscamera);
            AlertController.a_2 alertController = notifyDpsAlert.a_5;
            alertController.z = view;
            alertController.y = 0;
            alertController.E = false;
            notifyDpsAlert.b(R.string.standart_alert_title);
            notifyDpsAlert.a_5.h = message;
            notifyDpsAlert.b(R.string.ok_button_text, new SaveTextListener(this));
            notifyDpsAlert.a(R.string.cancel_button_text, new DialogCloseListener(this));
            notifyDpsAlert.a().show();
        }
    }

    /**
     * Shows the toast once per install by setting a flag in its own preferences file.
     */
    private void showCredits() {
        SharedPreferences showCreditsSharedPref = getSharedPreferences("beb", MODE_PRIVATE);
        if (!showCreditsSharedPref.getBoolean("beb", false)) {
            Toast.makeText(this, "Сделано для @sample_channel (Telegram)", Toast.LENGTH_LONG).show();
            showCreditsSharedPref.edit().putBoolean("beb", true).apply();
        }
    }

    /**
     * Each call creates a new Timer that runs BlinkTimerTask at once and then every 250 ms on the
     * timer's own thread.
     */
    public void blinkTimerEnable() {
        blinkTimer = new Timer();
        blinkTimerTask = new BlinkTimerTask(this);
        blinkTimer.schedule(blinkTimerTask,0,250);
    }

    /**
     * Rebuilds every marker from pointsData and re-adds the user marker. Each known type has its
     * own icon and visibility flag; type 25 is always drawn, and types not listed in the chain are
     * not drawn. Titles show the type name, then " | " and the point id.
     */
    public void drawMarkers() {
        if (dataLoaded) {
            try {
                // A NullPointerException, for example from a map that is not ready yet, ends the
                // whole loop, leaving only the markers drawn so far.
                googleMap.a();
                markerCreated = false;
                updateUserMarker();
                for (int i1 = 0; i1 < pointsData.length; i1++) {
                    // When a street is given it goes on its own line in the snippet of the mobile
                    // and text types.
                    if (pointStreets[i1].equals("")) pointStreetText = "";
                    else pointStreetText = "\n"+pointStreets[i1];
                    // For example, 60 gives speedLabel "60" followed by the unit, and
                    // speedLabelWithRate the same text with " | " in front.
                    if (Math.round(pointsData[i1][4]) != 0) {
                        speedLabel = Math.round(pointsData[i1][4]) + " " + speedUnit;
                        speedLabelWithRate = " | " + Math.round(pointsData[i1][4]) + " " + speedUnit;
                    } else {
                        speedLabel = "";
                        speedLabelWithRate = "";
                    }
                    LatLng position = new LatLng(pointsData[i1][1], pointsData[i1][2]);
                    if (pointsData[i1][0] == 1) {
                        if (showStacPoints) {
                            c.c.b.a.i.b.f_2 markerOptions = new c.c.b.a.i.b.f_2();
                            markerOptions.a(position);
                            markerOptions.b(" " + getResources().getString(R.string.marker_stac_strelka)
                                    + " | " + Math.round(pointsData[i1][3]) + " ");
                            markerOptions.a(speedLabel);
                            markerOptions.a(r.a(R.mipmap.ic_stac));
                            googleMap.a(markerOptions);
                        }
                    } else if (pointsData[i1][0] == 2) {
                        if (showFakeCamera) {
                            c.c.b.a.i.b.f_2 markerOptions = new c.c.b.a.i.b.f_2();
                            markerOptions.a(position);
                            markerOptions.b(" " + getResources().getString(R.string.marker_stac_mul)
                                    + " | " + Math.round(pointsData[i1][3]) + " ");
                            markerOptions.a(r.a(R.mipmap.ic_fake));
                            googleMap.a(markerOptions);
                        }
                    } else if (pointsData[i1][0] == 3) {
                        if (showStacPoints) {
                            c.c.b.a.i.b.f_2 markerOptions = new c.c.b.a.i.b.f_2();
                            markerOptions.a(position);
                            markerOptions.b(" " + getResources().getString(R.string.marker_stac_video)
                                    + " | " + Math.round(pointsData[i1][3]) + " ");
                            markerOptions.a(speedLabel);
                            markerOptions.a(r.a(R.mipmap.ic_stac));
                            googleMap.a(markerOptions);
                        }
                    } else if (pointsData[i1][0] == 4) {
                        if (showStacPoints) {
                            c.c.b.a.i.b.f_2 markerOptions = new c.c.b.a.i.b.f_2();
                            markerOptions.a(position);
                            markerOptions.b(" " + getResources().getString(R.string.marker_stac_robot)
                                    + " | " + Math.round(pointsData[i1][3]) + " ");
                            markerOptions.a(speedLabel);
                            markerOptions.a(r.a(R.mipmap.ic_stac));
                            googleMap.a(markerOptions);
                        }
                    } else if (pointsData[i1][0] == 5) {
                        if (showStacPoints) {
                            c.c.b.a.i.b.f_2 markerOptions = new c.c.b.a.i.b.f_2();
                            markerOptions.a(position);
                            markerOptions.b(" " + getResources().getString(R.string.marker_stac_avtodoria)
                                    + " | " + Math.round(pointsData[i1][3]));
                            markerOptions.a(speedLabel);
                            markerOptions.a(r.a(R.mipmap.ic_avtodoria));
                            googleMap.a(markerOptions);
                        }
                    } else if (pointsData[i1][0] == 6) {
                        if (showStacPoints) {
                            c.c.b.a.i.b.f_2 markerOptions = new c.c.b.a.i.b.f_2();
                            markerOptions.a(position);
                            markerOptions.b(" " + getResources().getString(R.string.marker_stac_krechet)
                                    + " | " + Math.round(pointsData[i1][3]) + " ");
                            markerOptions.a(speedLabel);
                            markerOptions.a(r.a(R.mipmap.ic_stac));
                            googleMap.a(markerOptions);
                        }
                    } else if (pointsData[i1][0] == 7) {
                        if (showStacPoints) {
                            c.c.b.a.i.b.f_2 markerOptions = new c.c.b.a.i.b.f_2();
                            markerOptions.a(position);
                            markerOptions.b(" " + getResources().getString(R.string.marker_stac_rapira)
                                    + " | " + Math.round(pointsData[i1][3]) + " ");
                            markerOptions.a(speedLabel);
                            markerOptions.a(r.a(R.mipmap.ic_stac));
                            googleMap.a(markerOptions);
                        }
                    } else if (pointsData[i1][0] == 8) {
                        if (showStacPoints) {
                            c.c.b.a.i.b.f_2 markerOptions = new c.c.b.a.i.b.f_2();
                            markerOptions.a(position);
                            markerOptions.b(" " + getResources().getString(R.string.marker_stac_arena)
                                    + " | " + Math.round(pointsData[i1][3]) + " ");
                            markerOptions.a(speedLabel);
                            markerOptions.a(r.a(R.mipmap.ic_stac));
                            googleMap.a(markerOptions);
                        }
                    } else if (pointsData[i1][0] == 9) {
                        if (showPostPoints) {
                            c.c.b.a.i.b.f_2 markerOptions = new c.c.b.a.i.b.f_2();
                            markerOptions.a(position);
                            markerOptions.b(" " + getResources().getString(R.string.marker_stac_post)
                                    + " | " + Math.round(pointsData[i1][3]) + " ");
                            markerOptions.a(speedLabel);
                            markerOptions.a(r.a(R.mipmap.ic_post));
                            googleMap.a(markerOptions);
                        }
                    } else if (pointsData[i1][0] == 10) {
                        if (showStacPoints) {
                            c.c.b.a.i.b.f_2 markerOptions = new c.c.b.a.i.b.f_2();
                            markerOptions.a(position);
                            markerOptions.b(" " + getResources().getString(R.string.marker_stac_svetofor)
                                    + " | " + Math.round(pointsData[i1][3]) + " ");
                            markerOptions.a(speedLabel);
                            markerOptions.a(r.a(R.mipmap.ic_svetofor));
                            googleMap.a(markerOptions);
                        }
                    } else if (pointsData[i1][0] == 11) {
                        if (showStacPoints) {
                            c.c.b.a.i.b.f_2 markerOptions = new c.c.b.a.i.b.f_2();
                            markerOptions.a(position);
                            markerOptions.b(" " + getResources().getString(R.string.marker_stac_avtouragan)
                                    + " | " + Math.round(pointsData[i1][3]));
                            markerOptions.a(speedLabel);
                            markerOptions.a(r.a(R.mipmap.ic_stac));
                            googleMap.a(markerOptions);
                        }
                    } else if (pointsData[i1][0] == 12) {
                        if (showStacPoints) {
                            c.c.b.a.i.b.f_2 markerOptions = new c.c.b.a.i.b.f_2();
                            markerOptions.a(position);
                            markerOptions.b(" " + getResources().getString(R.string.marker_stac_kriss)
                                    + " | " + Math.round(pointsData[i1][3]) + " ");
                            markerOptions.a(speedLabel);
                            markerOptions.a(r.a(R.mipmap.ic_stac));
                            googleMap.a(markerOptions);
                        }
                    } else if (pointsData[i1][0] == 13) {
                        if (showStacPoints) {
                            c.c.b.a.i.b.f_2 markerOptions = new c.c.b.a.i.b.f_2();
                            markerOptions.a(position);
                            markerOptions.b(" " + getResources().getString(R.string.marker_stac_kordon)
                                    + " | " + Math.round(pointsData[i1][3]) + " ");
                            markerOptions.a(speedLabel);
                            markerOptions.a(r.a(R.mipmap.ic_cordon));
                            googleMap.a(markerOptions);
                        }
                    } else if (pointsData[i1][0] == 14) {
                        if (showStacPoints) {
                            c.c.b.a.i.b.f_2 markerOptions = new c.c.b.a.i.b.f_2();
                            markerOptions.a(position);
                            markerOptions.b(" " + getResources().getString(R.string.marker_stac_mesta)
                                    + " | " + Math.round(pointsData[i1][3]) + " ");
                            markerOptions.a(speedLabel);
                            markerOptions.a(r.a(R.mipmap.ic_stac));
                            googleMap.a(markerOptions);
                        }
                    } else if (pointsData[i1][0] == 16) {
                        if (showStacPoints) {
                            c.c.b.a.i.b.f_2 markerOptions = new c.c.b.a.i.b.f_2();
                            markerOptions.a(position);
                            markerOptions.b(" " + getResources().getString(R.string.marker_stac_vokord)
                                    + " | " + Math.round(pointsData[i1][3]) + " ");
                            markerOptions.a(speedLabel);
                            markerOptions.a(r.a(R.mipmap.ic_stac));
                            googleMap.a(markerOptions);
                        }
                    } else if (pointsData[i1][0] == 17) {
                        if (showStacPoints) {
                            c.c.b.a.i.b.f_2 markerOptions = new c.c.b.a.i.b.f_2();
                            markerOptions.a(position);
                            markerOptions.b(" " + getResources().getString(R.string.marker_stac_camera)
                                    + " | " + Math.round(pointsData[i1][3]) + " ");
                            markerOptions.a(speedLabel);
                            markerOptions.a(r.a(R.mipmap.ic_stac));
                            googleMap.a(markerOptions);
                        }
                    } else if (pointsData[i1][0] == 18) {
                        if (showStacPoints) {
                            c.c.b.a.i.b.f_2 markerOptions = new c.c.b.a.i.b.f_2();
                            markerOptions.a(position);
                            markerOptions.b(" " + getResources().getString(R.string.marker_stac_peshehod)
                                    + " | " + Math.round(pointsData[i1][3]) + " ");
                            markerOptions.a(speedLabel);
                            markerOptions.a(r.a(R.mipmap.ic_stac));
                            googleMap.a(markerOptions);
                        }
                    } else if (pointsData[i1][0] == 25) {
                        // The only type drawn without a visibility check.
                        c.c.b.a.i.b.f_2 markerOptions = new c.c.b.a.i.b.f_2();
                        markerOptions.a(position);
                        markerOptions.b(" " + getResources().getString(R.string.marker_stac_platon)
                                + " | " + Math.round(pointsData[i1][3]) + " ");
                        markerOptions.a(speedLabel);
                        markerOptions.a(r.a(R.mipmap.ic_platon));
                        googleMap.a(markerOptions);
                    } else if (pointsData[i1][0] == 26) {
                        if (showStacPoints) {
                            c.c.b.a.i.b.f_2 markerOptions = new c.c.b.a.i.b.f_2();
                            markerOptions.a(position);
                            markerOptions.b(" " + getResources().getString(R.string.marker_stac_ptolemei)
                                    + " | " + Math.round(pointsData[i1][3]) + " ");
                            markerOptions.a(speedLabel);
                            markerOptions.a(r.a(R.mipmap.ic_stac));
                            googleMap.a(markerOptions);
                        }
                    } else if (pointsData[i1][0] == 29) {
                        if (showStacPoints) {
                            c.c.b.a.i.b.f_2 markerOptions = new c.c.b.a.i.b.f_2();
                            markerOptions.a(position);
                            markerOptions.b(" " + getResources().getString(R.string.marker_stac_vesi)
                                    + " | " + Math.round(pointsData[i1][3]) + " ");
                            markerOptions.a(speedLabel);
                            markerOptions.a(r.a(R.mipmap.ic_stc_vesi));
                            googleMap.a(markerOptions);
                        }
                    } else if (pointsData[i1][0] == 30) {
                        if (showMobileCamera) {
                            c.c.b.a.i.b.f_2 markerOptions = new c.c.b.a.i.b.f_2();
                            markerOptions.a(position);
                            markerOptions.b(" " + getResources().getString(R.string.marker_mobile_camera)
                                    + " | " + Math.round(pointsData[i1][3]) + " ");
                            // Mobile types show the report date, then the speed part, then the
                            // street on a new line.
                            markerOptions.a(pointDates[i1] + speedLabelWithRate + pointStreetText);
                            markerOptions.a(r.a(R.mipmap.ic_mobil));
                            googleMap.a(markerOptions);
                        }
                    } else if (pointsData[i1][0] == 40) {
                        if (showDps) {
                            c.c.b.a.i.b.f_2 markerOptions = new c.c.b.a.i.b.f_2();
                            markerOptions.a(position);
                            markerOptions.b(" " + getResources().getString(R.string.marker_mobile_dps)
                                    + " | " + Math.round(pointsData[i1][3]) + " ");
                            markerOptions.a(pointDates[i1] + speedLabelWithRate + pointStreetText);
                            markerOptions.a(r.a(R.mipmap.ic_dps));
                            googleMap.a(markerOptions);
                        }
                    } else if (pointsData[i1][0] == 45) {
                        if (showDps) {
                            c.c.b.a.i.b.f_2 markerOptions = new c.c.b.a.i.b.f_2();
                            markerOptions.a(position);
                            markerOptions.b(" " + getResources().getString(R.string.marker_mobile_zona)
                                    + " | " + Math.round(pointsData[i1][3]) + " ");
                            markerOptions.a(pointDates[i1] + speedLabelWithRate + pointStreetText);
                            markerOptions.a(r.a(R.mipmap.ic_dps));
                            googleMap.a(markerOptions);
                            // Red 500 m zone around the patrol point
                            c.c.b.a.i.b.c_2 circleOptions = new c.c.b.a.i.b.c_2();
                            circleOptions.a(position);
                            circleOptions.a(500.0);
                            circleOptions.a(5.0F);
                            circleOptions.b(Color.argb(100, 253, 7, 7));
                            circleOptions.a(Color.argb(30, 253, 7, 7));
                            googleMap.a(circleOptions);
                        }
                    } else if (pointsData[i1][0] == 50) {
                        if (showDtp) {
                            c.c.b.a.i.b.f_2 markerOptions = new c.c.b.a.i.b.f_2();
                            markerOptions.a(position);
                            markerOptions.b(" " + getResources().getString(R.string.marker_mobile_dtp)
                                    + " | " + Math.round(pointsData[i1][3]) + " ");
                            // Types 50, 60 and 70 show only the report date; the speed and street
                            // labels are not used.
                            markerOptions.a(pointDates[i1]);
                            markerOptions.a(r.a(R.mipmap.ic_dtp));
                            googleMap.a(markerOptions);
                        }
                    } else if (pointsData[i1][0] == 60) {
                        if (showVesi) {
                            c.c.b.a.i.b.f_2 markerOptions = new c.c.b.a.i.b.f_2();
                            markerOptions.a(position);
                            markerOptions.b(" " + getResources().getString(R.string.marker_mobile_vesi)
                                    + " | " + Math.round(pointsData[i1][3]) + " ");
                            markerOptions.a(pointDates[i1]);
                            markerOptions.a(r.a(R.mipmap.ic_vesi));
                            googleMap.a(markerOptions);
                        }
                    } else if (pointsData[i1][0] == 70) {
                        if (showRemont) {
                            c.c.b.a.i.b.f_2 markerOptions = new c.c.b.a.i.b.f_2();
                            markerOptions.a(position);
                            markerOptions.b(" " + getResources().getString(R.string.marker_mobile_remont)
                                    + " | " + Math.round(pointsData[i1][3]) + " ");
                            markerOptions.a(pointDates[i1]);
                            markerOptions.a(r.a(R.mipmap.ic_remont));
                            googleMap.a(markerOptions);
                        }
                    } else if (pointsData[i1][0] == 80) {
                        if (showText) {
                            c.c.b.a.i.b.f_2 markerOptions = new c.c.b.a.i.b.f_2();
                            markerOptions.a(position);
                            markerOptions.b(" " + getResources().getString(R.string.marker_mobile_text)
                                    + " | " + Math.round(pointsData[i1][3]) + " ");
                            markerOptions.a(pointDates[i1] + pointStreetText);
                            markerOptions.a(r.a(R.mipmap.ic_txt));
                            googleMap.a(markerOptions);
                        }
                    }
                }
            } catch (NullPointerException ignored) {}
        }
    }

    /**
     * The positive answer goes to DeletePointDialogListener and the negative answer to
     * MarkerSpeedDialogListener.
     */
    public void showDeleteSpeedDialog() {
        if (!isFinishing()) {
            a.b.e.a.l.a_2 deleteDialog = new a.b.e.a.l.a_2(this);
            deleteDialog.b(R.string.marker_del_speed_title);
            deleteDialog.a(R.string.marker_del_speed_message);
            deleteDialog.b(R.string.marker_del_speed_possitiv, new DeletePointDialogListener(this));
            deleteDialog.a(R.string.marker_del_speed_negative, new MarkerSpeedDialogListener(this));
            deleteDialog.a().show();
        }
    }

    /**
     * Also caches the answer in networkConnected; no active network counts as disconnected.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        networkConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        return networkConnected;
    }

    /**
     * Derived from the digits of the device id and the serial number. With id digits 123 and
     * serial 0 the result is (777 + 123) * 12 + 1000000 = 1010800. Long arithmetic wraps silently
     * if the digit values are very large.
     */
    public String getRegId() {
        long b1 = getAndroidIdNumber();
        long b2 = getSerialNumber();
        regIdText = String.valueOf((777 + b1 + b2)*12 + 1000000);
        return regIdText;
    }

    /**
     * Same inputs as getRegId with a different formula: with 123 and 0 it gives (300 + 123) * 4 -
     * 2678 + 9000000 = 8999014. Each request task calls it again.
     */
    public String getUserIdText() {
        long b1 = getAndroidIdNumber();
        long b2 = getSerialNumber();
        userIdText = String.valueOf((300 + b1 + b2)*4 - 2678 + 9000000);
        return userIdText;
    }

    /**
     * The buttons must have been found in onCreate first, or these calls throw.
     */
    public void initButtons() {
        dpsButton.setOnClickListener(new QuickMarkerClickListener(this));
        cameraButton.setOnClickListener(new CameraButtonClickListener(this));
        deleteButton.setOnClickListener(new DeleteButtonClickListener(this));
        menuButton.setOnClickListener(new MenuClickListener(this));
        locationButton.setOnClickListener(new LocationToggleClickListener(this));
        zoomInButton.setOnClickListener(new ZoomInClickListener(this));
        zoomOutButton.setOnClickListener(new ZoomOutClickListener(this));
        energyButton.setOnClickListener(new EnergySaveClickListener(this));
    }

    public void startInitThread() {
        new Thread(new TtsInitTask(this)).start();
    }

    public void startPreferencesLoader() {
        new Thread(new PreferencesLoader(this)).start();
    }

    /**
     * Keeps only the digits, so "a1b2c3" becomes 123. No digits, or more than fits in a long,
     * throws NumberFormatException and gives 0, as a missing id does.
     */
    public long getAndroidIdNumber() {
        try {
            if(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) != null) {
                androidIdText = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                androidIdValue = Long.parseLong(androidIdText.replaceAll("[^0-9]+",""));
            } else androidIdValue = 0;
        } catch (NumberFormatException e) {
            androidIdValue = 0;
        }
        return androidIdValue;
    }

    /**
     * Same digit extraction as getAndroidIdNumber, applied to Build.SERIAL.
     */
    @SuppressLint("HardwareIds")
    public long getSerialNumber() {
        try {
            if(Build.SERIAL != null) {
                serialNumberText = Build.SERIAL;
                serialNumberValue = Long.parseLong(serialNumberText.replaceAll("[^0-9]+",""));
            } else serialNumberValue = 0;
        } catch (NumberFormatException e) {
            serialNumberValue = 0;
        }
        return serialNumberValue;
    }

    /**
     * The flags and the energy button change before the try block, so they switch even when the
     * map is missing. In that case the map style call throws and the text recolouring is skipped.
     */
    public void setDayMode() {
        nightMode = false;
        nightModeApplied = false;
        energyButton.setBackgroundResource(R.drawable.energy_off);
        try {
            googleMap.a(c.c.b.a.i.b.d_2.a(this, R.raw.style_json));
            speedTextView.setTextColor(textColorDark);
            speedDesignView.setTextColor(textColorDark);
            modeTextView.setTextColor(textColorDark);
            menuButton.setBackgroundResource(R.drawable.list_icon);
            labelTextView.setTextColor(textColorDark);
            distanceTextView.setTextColor(textColorDark);
            distanceDesignView.setTextColor(textColorDark);
            testTextView.setTextColor(textColorDark);
            averageUraganTextView.setTextColor(textColorDark);
            averageDoriaTextView.setTextColor(textColorDark);
            mainLayout.setBackgroundColor(dayBackgroundColor);
        } catch (NullPointerException ignored) {}
    }

    /**
     * Mirror of setDayMode with the night map style, the light text colour and the night
     * background.
     */
    public void setNightMode() {
        nightMode = true;
        nightModeApplied = true;
        energyButton.setBackgroundResource(R.drawable.energy_on);
        try {
            googleMap.a(c.c.b.a.i.b.d_2.a(this, R.raw.night_style_json));
            speedTextView.setTextColor(textColorLight);
            speedDesignView.setTextColor(textColorLight);
            modeTextView.setTextColor(textColorLight);
            menuButton.setBackgroundResource(R.drawable.list_icon_night);
            labelTextView.setTextColor(textColorLight);
            distanceTextView.setTextColor(textColorLight);
            distanceDesignView.setTextColor(textColorLight);
            testTextView.setTextColor(textColorLight);
            averageUraganTextView.setTextColor(textColorLight);
            averageDoriaTextView.setTextColor(textColorLight);
            mainLayout.setBackgroundColor(nightBackgroundColor);
        } catch (NullPointerException ignored) {}
    }

    public void startEnergySaveLoader() {
        new Thread(new EnergySaveLoader(this)).start();
    }

    // Flat-earth approximation of the distance in meters (degree lengths in km)
    public int distanceMeters(double pointX, double pointY, double point2X, double point2Y) {
        double X = Math.pow((pointX - point2X) * 111.134, 2.0);
        double Y = Math.pow(Math.cos(Math.toRadians((pointX + point2X) / 2.0)) * ((pointY - point2Y) * 111.319), 2.0);
        double result = Math.sqrt(Y + X);
        return (int)Math.round(result*1000);
    }

    /**
     * Connection callback with nothing to do.
     */
    @Override
    public void a(Bundle bundle) {}

    /**
     * menuOpening makes onResume reload the points when the menu returns.
     */
    public final void onMenuClick(View view) {
        Intent intent = new Intent(this, Menu_Activity.class);
        intent.putExtra("user_id", getUserIdText());
        startActivity(intent);
        menuOpening = true;
    }

    /**
     * Builds a new request on every onResume and posts LocationUpdateTask with the given listener
     * one second later.
     */
    public void createLocationRequest(c.c.b.a.h.b_2 listener) {
        locationRequest = new LocationRequest();
        locationRequest.a(100);
        locationRequest.b(1000L);
        locationRequest.a(1000L);
        new Handler().postDelayed(new LocationUpdateTask(this, listener),1000L);
    }

    /**
     * Stores the map, applies the day style, turns off three map UI features and registers the
     * info-window adapter and the click, long-click, state and action callbacks. Traffic is shown
     * only if trafficEnabled was already set by the time the map arrives.
     */
    @Override
    public void a(c.c.b.a.i.b_2 map) {
        googleMap = map;
        googleMap.a(c.c.b.a.i.b.d_2.a(this, R.raw.style_json));
        googleMap.d().c(false);
        googleMap.d().a(false);
        googleMap.d().b(false);
        // The adapter returns null for every marker.
        googleMap.a(new EmptyInfoAdapter());
        googleMap.a(new InfoWindowClickCallback(this));
        if (trafficEnabled) googleMap.a(true);
        googleMap.a(new MapActionCallback(this));
        googleMap.a(new MapEventCallback(this));
        googleMap.a(new MapStateCallback(this));
        googleMap.a(new MapLongClickCallback(this));
        googleMap.a(new MapClickCallback(this));
    }

    /**
     * Long toast centred on screen; nothing is shown while finishing.
     */
    public void showToast(String msg) {
        if (!isFinishing()) {
            Toast toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Called once per fix while a point is in the zone, so each call advances one step. With
     * voice: one beep, then the spoken text once, then, after speech ends, one full-volume beep
     * followed by quiet 0.1-volume repeats. Without voice: two full beeps, then quiet repeats.
     * onLocationChanged restores full volume on leaving the zone.
     */
    public void speakAlert(boolean withVoice, int typeNumber, int speedLimitNumber) {

        String speedNumberText = String.valueOf(speedLimitNumber);

        if (withVoice) {
            // The first call only starts the beep and returns; speech begins on the next fix.
            if (beepState == 0) {
                beeper.start();
                beepState = 1;
                return;
            }
            // voiceState makes sure the text is queued once. Later fixes only check whether the
            // engine has finished speaking before moving to beepState 2.
            if (beepState == 1) {
                if (voiceState == 0) {
                    voiceState = 1;
                    // Types 1 to 29 speak the camera text, except type 9, which speaks the post
                    // text. A type outside the listed ones keeps the previous lastSpeechText.
                    if (typeNumber >= 1 && typeNumber <= 29) {
                        if (typeNumber != 9) lastSpeechText = getResources().getString(R.string.marker_stac_camera);
                        else lastSpeechText = getResources().getString(R.string.marker_stac_post);
                    } else if (typeNumber == 30) lastSpeechText = getResources().getString(R.string.marker_mobile_camera);
                    else if (typeNumber == 40) lastSpeechText = getResources().getString(R.string.marker_mobile_dps);
                    else if (typeNumber == 45) lastSpeechText = getResources().getString(R.string.marker_mobile_zona);
                    // Adds the limit, giving "<type text>, <speed word> 60" for a limit of 60.
                    if (speedLimitNumber != 0) lastSpeechText = lastSpeechText + ", " + getResources().getString(R.string.speed)+ " " + speedNumberText;
                    // The four-argument speak with an utterance id exists only from API 21; older
                    // devices use the three-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        speechEngine.speak(lastSpeechText, TextToSpeech.QUEUE_ADD, null, "id1");
                    } else speechEngine.speak(lastSpeechText, TextToSpeech.QUEUE_ADD, null);
                }
                if (!speechEngine.isSpeaking()) {
                    beepState = 2;
                    voiceState = 0;
                    lastSpeechText = "";
                }
            } else if (beepState == 2) {
                // With voice only one full-volume beep follows the speech, and later beeps are
                // quiet.
                if (warnBeepCount < 1) {
                    if (!beeper.isPlaying()) {
                        beeper.start();
                        warnBeepCount = warnBeepCount + 1;
                    }
                } else if (!beeper.isPlaying()) {
                    beeper.setVolume(0.1f, 0.1f);
                    beeper.start();
                }
            }
        } else if (warnBeepCount < 2) {
            // Without voice two full-volume beeps play, each only when the previous one has
            // finished, before the quiet repeats.
            if (!beeper.isPlaying()) {
                beeper.start();
                warnBeepCount = warnBeepCount + 1;
            }
        } else if (!beeper.isPlaying()) {
            beeper.setVolume(0.1f, 0.1f);
            beeper.start();
        }
    }

    @Override
    public void b(int cause) {}

    /**
     * Limits with no case, such as 85, leave the current image unchanged.
     */
    public void setSignImage(int speedLimit) {
        switch (speedLimit) {
            case 0: {
                signImage.setImageResource(R.drawable.empty);
                break;
            }
            case 5: {
                signImage.setImageResource(R.drawable.sign_5);
                break;
            }
            case 10: {
                signImage.setImageResource(R.drawable.sign_10);
                break;
            }
            case 15: {
                signImage.setImageResource(R.drawable.sign_15);
                break;
            }
            case 20: {
                signImage.setImageResource(R.drawable.sign_20);
                break;
            }
            case 25: {
                signImage.setImageResource(R.drawable.sign_25);
                break;
            }
            case 30: {
                signImage.setImageResource(R.drawable.sign_30);
                break;
            }
            case 35: {
                signImage.setImageResource(R.drawable.sign_35);
                break;
            }
            case 40: {
                signImage.setImageResource(R.drawable.sign_40);
                break;
            }
            case 45: {
                signImage.setImageResource(R.drawable.sign_45);
                break;
            }
            case 50: {
                signImage.setImageResource(R.drawable.sign_50);
                break;
            }
            case 55: {
                signImage.setImageResource(R.drawable.sign_55);
                break;
            }
            case 60: {
                signImage.setImageResource(R.drawable.sign_60);
                break;
            }
            case 65: {
                signImage.setImageResource(R.drawable.sign_65);
                break;
            }
            case 70: {
                signImage.setImageResource(R.drawable.sign_70);
                break;
            }
            case 75: {
                signImage.setImageResource(R.drawable.sign_75);
                break;
            }
            case 80: {
                signImage.setImageResource(R.drawable.sign_80);
                break;
            }
            case 90: {
                signImage.setImageResource(R.drawable.sign_90);
                break;
            }
            case 100: {
                signImage.setImageResource(R.drawable.sign_100);
                break;
            }
            case 110: {
                signImage.setImageResource(R.drawable.sign_110);
                break;
            }
            case 120: {
                signImage.setImageResource(R.drawable.sign_120);
                break;
            }
            case 130: {
                signImage.setImageResource(R.drawable.sign_130);
                break;
            }
        }
    }

    /**
     * action is passed on to ChoiceDialogListener. onActivityResult sends 1 after a cancelled
     * resolution, and the permission result sends 2 after a denial that may still be asked again.
     */
    public void showPermissionDialog(int action) {
        if (!isFinishing()) {
            a.b.e.a.l.a_2 gpsalertBuilder = new a.b.e.a.l.a_2(this);
            gpsalertBuilder.b(R.string.standart_alert_title);
            gpsalertBuilder.a(R.string.permission_gps);
            gpsalertBuilder.b(R.string.ok_button_text, new ChoiceDialogListener(this, action));
            Dialog dialogGps = gpsalertBuilder.a();
            dialogGps.setCancelable(false);
            dialogGps.show();
        }
    }

    /**
     * Switches mode and saves the choice under "energysave" in prefs.
     */
    public void toggleEnergySave() {
        if (!nightMode) {
            setNightMode();
            SharedPreferences.Editor toggleEditor = prefs.edit();
            toggleEditor.putBoolean("energysave", true);
            toggleEditor.apply();
            showToast(getResources().getString(R.string.energy_save_enable));
        } else {
            setDayMode();
            SharedPreferences.Editor toggleEditor = prefs.edit();
            toggleEditor.putBoolean("energysave", false);
            toggleEditor.apply();
            showToast(getResources().getString(R.string.energy_save_disable));
        }
    }

    public String getAndroidVersion() {
        try {
            androidVersion = Build.VERSION.RELEASE;
        } catch (NullPointerException e) {
            androidVersion = "";
        }
        return androidVersion;
    }

    /**
     * Runs ConsentRequestTask on a new thread.
     */
    public void startConsentRequest() {
        new Thread(new ConsentRequestTask(this)).start();
    }

    /**
     * Request code 101 is the only one handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                requestLocationPermission();
            } else if (resultCode == RESULT_CANCELED) {
                showPermissionDialog(1);
            }
        }
    }

    /**
     * Moves zoneRadius to the next of the three radii and updates the mode label. Any other radius
     * value is left as it is.
     */
    public void onClickRezhimButton(@SuppressWarnings("UnusedParameters") View view) {
        switch (zoneRadius) {
            case 250: {
                modeTextView.setText(R.string.rezhim_street_2);
                zoneRadius = 500;
                showToast(getResources().getString(R.string.rezhim_street_2_toast));
                break;
            }
            case 500: {
                modeTextView.setText(R.string.rezhim_higway);
                zoneRadius = 1000;
                showToast(getResources().getString(R.string.rezhim_higway_toast));
                break;
            }
            case 1000: {
                modeTextView.setText(R.string.rezhim_street_1);
                zoneRadius = 250;
                showToast(getResources().getString(R.string.rezhim_street_1_toast));
                break;
            }
        }
    }

    /**
     * Releases the ad view, the beeper and the speech engine, each only if it was created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) adView.a();
        if (beeper != null) beeper.release();
        if(speechEngine != null) {
            speechEngine.stop();
            speechEngine.shutdown();
        }
    }

    /**
     * speechReady is true only when init succeeded and the default locale's language is available.
     */
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = speechEngine.setLanguage(Locale.getDefault());
            if ((result != TextToSpeech.LANG_MISSING_DATA) && (result != TextToSpeech.LANG_NOT_SUPPORTED)) speechReady = true;
            else speechReady = false;
        } else speechReady = false;
        // ttsAllowed is checked last, so it turns speech off even after a successful init.
        if (!ttsAllowed) speechReady = false;
    }

    /**
     * Pauses the ad. When the client is connected, it and this listener are passed to the location
     * API.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) adView.b();
        if (apiClient.d()) c.c.b.a.h.c_2.d.a(apiClient, this);
    }

    //Определяем результат выполнения запроса разрешения
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A grant calls requestLocationPermission, which now finds the permission and clears
        // locationRequesting. A denial that can be asked again shows dialog 2, and a permanent
        // denial points to the settings dialog. Below API 23 a denial is ignored.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestLocationPermission();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION))
                    showPermissionDialog(2);
                else
                    showPermissionSettingsDialog();
            }
        }
    }

    /**
     * The order matters: the client and the request exist before requestLocationUpdates runs, and
     * the map is requested only while none is stored. Background checks, the offline dialog and
     * the reload after the menu follow.
     */
    @Override
    public void onResume() {
        super.onResume();
        connectApiClient();
        createLocationRequest(this);
        // The personal-ads check runs once per activity, not on every resume.
        if (!personalAdsCheckStarted) {
            startPersonalAdsCheck();
            personalAdsCheckStarted = true;
        }
        if (adView != null) adView.c();
        if (!locationRequesting) requestLocationUpdates();
        if (!isFinishing() && googleMap == null) {
            SupportMapFragment supportMapFragment = (SupportMapFragment)f().a(R.id.map);
            if (supportMapFragment != null) supportMapFragment.a(this);
        }
        startEnergySaveLoader();
        if (permissionAsked) {
            requestLocationPermission();
            permissionAsked = false;
        }
        startStatRequest();
        startServerRequest();
        if (!isNetworkConnected()) showNoInternetDialog();
        startPreferencesLoader();
        if (locationFixed && menuOpening) {
            new PointsLoadTask().execute();
            menuOpening = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Disconnects only a connected client; onResume connects it again.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (apiClient.d()) {
            apiClient.b();
        }
    }

    public void startPersonalAdsCheck() {
        new Thread(new PersonalAdsCheckTask(this)).start();
    }

    /**
     * Runs PurchaseCheckTask on a new thread on every resume.
     */
    public void startServerRequest() {
        Thread requestThread = new Thread(new PurchaseCheckTask(this));
        requestThread.start();
    }

    /**
     * Runs SubscriptionCheckTask on a new thread on every resume.
     */
    public void startStatRequest() {
        Thread requestThread = new Thread(new SubscriptionCheckTask(this));
        requestThread.start();
    }

    public void startPrefsLoadTask() {
        new Thread(new PrefsLoadTask(this)).start();
    }

    /**
     * The provider is queried only after the first fix. Before that the field keeps its default
     * false, so report dialogs stay closed until a fix arrives.
     */
    public boolean isGpsEnabled() {
        if (locationFixed)
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return gpsEnabled;
    }

    /**
     * The request is made only when both fine and coarse location are denied, with code 1 to match
     * onRequestPermissionsResult. If either is granted, locationRequesting is cleared so the next
     * onResume runs requestLocationUpdates again.
     */
    public void requestLocationPermission() {
        if (a.b.d.b.a_2.a(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                a.b.d.b.a_2.a(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (!isFinishing()) {
                a.b.d.a.b_2.a(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            }
        } else locationRequesting = false;
    }

    /**
     * Shown after a denial that cannot be asked again; OK goes to PermissionSettingsOkListener,
     * and the dialog cannot be cancelled.
     */
    public void showPermissionSettingsDialog() {
        if (!isFinishing()) {
            a.b.e.a.l.a_2 gpsalertBuilder = new a.b.e.a.l.a_2(this);
            gpsalertBuilder.b(R.string.standart_alert_title);
            gpsalertBuilder.a(R.string.permission_gps_never_ask_again);
            gpsalertBuilder.b(R.string.ok_button_text, new PermissionSettingsOkListener(this));
            Dialog dialogGps = gpsalertBuilder.a();
            dialogGps.setCancelable(false);
            dialogGps.show();
        }
    }

    /**
     * Both branches run the same MarkerTask; type 0 only changes the toast. A non-numeric
     * markerType makes parseInt throw.
     */
    public void sendMarker() {
        if (locationFixed) {
            if (Integer.parseInt(markerType) == 0) {
                new MarkerTask().execute();
                showToast(getResources().getString(R.string.marker_del_toast));
            } else {
                new MarkerTask().execute();
                showToast(getResources().getString(R.string.marker_create_toast));
            }
        }
    }

    /**
     * Posts the user id to the ads-open endpoint. responseText is not cleared first, so a failed
     * call returns whatever an earlier task left there.
     */
    @SuppressLint("StaticFieldLeak")
    public class AdsOpenTask extends AsyncTask<Void, Void, String> {
        protected String doInBackground(Void... params) {
            d.C client = new d.C();
            d.v.a_2 body = new d.v.a_2();
            body.a("id", getUserIdText());
            d.v adsBody = body.a();
            d.F.a_2 request = new d.F.a_2();
            request.a("https://host1.seer.example/adsopen.php");
            request.a("POST", adsBody);
            d.F adsRequest = request.a();
            try {
                d.H response = client.a(adsRequest).a();
                if (!response.h()) throw new IOException("Unexpected code " + response);
                d.J responseBody = response.g;
                if (responseBody != null) responseText = responseBody.k();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return responseText;
        }
    }

    /**
     * Posts the last point id and the entered speed text. Like AdsOpenTask, it returns the shared
     * responseText even when the call fails.
     */
    @SuppressLint("StaticFieldLeak")
    public class SpeedTask extends AsyncTask<Void, Void, String> {
        protected String doInBackground(Void... params) {
            d.C client = new d.C();
            d.v.a_2 body = new d.v.a_2();
            body.a("user_id", getUserIdText());
            body.a("pos_id", lastPointId);
            body.a("pos_speed", lastSpeedText);
            d.v speedBody = body.a();
            d.F.a_2 request = new d.F.a_2();
            request.a("https://host1.seer.example/speed.php");
            request.a("POST", speedBody);
            d.F speedRequest = request.a();
            try {
                d.H response = client.a(speedRequest).a();
                if (!response.h()) throw new IOException("Unexpected code " + response);
                d.J responseBody = response.g;
                if (responseBody != null) responseText = responseBody.k();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return responseText;
        }
    }

    /**
     * Posts the user id and the current query window to output.php on the active server; the reply
     * is parsed on the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    public class PointsLoadTask extends AsyncTask<Void, Void, String> {
        protected String doInBackground(Void... params) {
            d.C client = new d.C();
            d.v.a_2 body = new d.v.a_2();
            body.a("user_id", getUserIdText());
            body.a("pos_lat_diap1", latMinusText);
            body.a("pos_lat_diap2", latPlusText);
            body.a("pos_lon_diap1", lonMinusText);
            body.a("pos_lon_diap2", lonPlusText);
            d.v pointsBody = body.a();
            d.F.a_2 request = new d.F.a_2();
            request.a(activeServerUrl + "output.php");
            request.a("POST", pointsBody);
            d.F pointsRequest = request.a();
            // Cleared first, so a failed request returns null and onPostExecute shows the network
            // toast.
            responseText = null;
            try {
                d.H response = client.a(pointsRequest).a();
                if (!response.h()) throw new IOException("Unexpected code " + response);
                d.J responseBody = response.g;
                if (responseBody != null) responseText = responseBody.k();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return responseText;
        }

        /**
         * Replaces all point arrays from the JSON reply. An empty array leaves dataLoaded false,
         * which stops the proximity pass. A JSONException, such as a missing key, shows the
         * network toast and also leaves dataLoaded false.
         */
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            JSONArray jsonArray;
            JSONObject jsonObject;
            try {
                if (result != null) {
                    jsonArray = new JSONArray(new JSONTokener(result));
                    // Cleared before the arrays are replaced, so no partly built list is treated
                    // as loaded.
                    dataLoaded = false;
                    if (jsonArray.length() != 0) {
                        pointsData = new double[jsonArray.length()][8];
                        pointDates = new String[jsonArray.length()];
                        pointStreets = new String[jsonArray.length()];
                        distances = new int[jsonArray.length()];

                        for (int i = 0; i < jsonArray.length(); i++) {
                            jsonObject = jsonArray.getJSONObject(i);
                            pointsData[i][0] = jsonObject.getDouble("tp");
                            pointsData[i][1] = jsonObject.getDouble("lt");
                            pointsData[i][2] = jsonObject.getDouble("ln");
                            pointsData[i][3] = jsonObject.getDouble("id");
                            pointsData[i][4] = jsonObject.getDouble("sd");
                            pointsData[i][5] = 0;
                            pointsData[i][6] = jsonObject.getDouble("az");
                            pointsData[i][7] = jsonObject.getDouble("nm");
                            pointDates[i] = jsonObject.getString("dt");
                            pointStreets[i] = jsonObject.getString("str");
                        }
                        // After a full parse the markers are redrawn, refreshCounter 3801 forces a
                        // nearby rebuild on the next fix, and the five-minute reload timer
                        // restarts.
                        if (!(pointsData.length == 0)) {
                            dataLoaded = true;
                            drawMarkers();
                            refreshCounter = 3801;
                            lastLocationTime = System.currentTimeMillis();
                        }
                    }
                } else showToast(getResources().getString(R.string.toast_not_network));
            } catch (JSONException e) {
                showToast(getResources().getString(R.string.toast_not_network));
                e.printStackTrace();
            }
        }
    }

    /**
     * Uploads a report with its type, position, free text and timestamp to input.php.
     */
    @SuppressLint("StaticFieldLeak")
    public class MarkerTask extends AsyncTask<Void, Void, String> {
        protected String doInBackground(Void... params) {
            d.C client = new d.C();
            d.v.a_2 body = new d.v.a_2();
            body.a("user_id", getUserIdText());
            body.a("pos_type", markerType);
            body.a("pos_lat", positionLatitude);
            body.a("pos_lon", positionLongitude);
            body.a("string", extraText);
            body.a("user_date", timestampText);
            d.v markerBody = body.a();
            d.F.a_2 request = new d.F.a_2();
            request.a(activeServerUrl + "input.php");
            request.a("POST", markerBody);
            d.F markerRequest = request.a();
            responseText = null;
            try {
                d.H response = client.a(markerRequest).a();
                if (!response.h()) throw new IOException("Unexpected code " + response);
                d.J responseBody = response.g;
                if (responseBody != null) responseText = responseBody.k();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return responseText;
        }

        /**
         * A non-empty reply triggers a reload of the points. The "result" value is discarded, but
         * a missing key throws JSONException and skips the reload.
         */
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result != null) {
                try {
                    JSONArray jsonArray = new JSONArray(new JSONTokener(result));
                    if (jsonArray.length() != 0) {
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        jsonObject.getInt("result");
                        new PointsLoadTask().execute();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends device, version and window data to reg.php. Until registration succeeds, no ads start
     * and no alerts run in onLocationChanged.
     */
    @SuppressLint("StaticFieldLeak")
    class RegistrationTask extends AsyncTask<Void, Void, String> {
        public RegistrationTask() {}

        protected String doInBackground(Void... params) {
            d.C client = new d.C();
            d.v.a_2 body = new d.v.a_2();
            body.a("reg_id", getRegId());
            body.a("prog_vers", progVersion);
            body.a("build", buildNumber);
            body.a("androidVers", getAndroidVersion());
            body.a("pos_lat_diap1", latMinusText);
            body.a("pos_lat_diap2", latPlusText);
            body.a("pos_lon_diap1", lonMinusText);
            body.a("pos_lon_diap2", lonPlusText);
            body.a("prog_platform", platformName);
            d.v regBody = body.a();
            d.F.a_2 request = new d.F.a_2();
            request.a(activeServerUrl + "reg.php");
            request.a("POST", regBody);
            d.F regRequest = request.a();
            responseText = null;
            try {
                d.H response = client.a(regRequest).a();
                if (!response.h()) throw new IOException("Unexpected code " + response);
                d.J responseBody = response.g;
                if (responseBody != null) responseText = responseBody.k();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return responseText;
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                if (result != null) {
                    JSONArray jsonArray = new JSONArray(new JSONTokener(result));
                    if (jsonArray.length() != 0) {
                        // The three "ip" values are stored in serverIps.
                        serverIps = new String[3];
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        serverIps[0] = jsonObject.getString("ip");
                        serverIps[1] = jsonObject.getString("ip1");
                        serverIps[2] = jsonObject.getString("ip2");
                        // A serverCode of 0 enables ads in onLocationChanged and the pay prompts
                        // below.
                        serverCode = jsonObject.getInt("p");
                        // The value is discarded, but a missing or non-numeric "v" throws
                        // JSONException and sends the reply down the retry path.
                        jsonObject.getDouble("v");
                        registerRetries = 0;
                        registrationDone = true;
                        // launchCount picks the prompts: pay at 2, 10, 20 … 120 when serverCode is
                        // 0; tell at 5, 15 … 135 unless shared; the first rate question at 7; the
                        // rate prompt at 8, 18 … 98 when enabled and not yet rated.
                        if (serverCode == 0 && (launchCount == 2 || launchCount == 10 || launchCount == 20
                                || launchCount == 30 || launchCount == 40 || launchCount == 50 || launchCount == 60
                                || launchCount == 70 || launchCount == 80 || launchCount == 90 || launchCount == 100
                                || launchCount == 110 || launchCount == 120) && !isFinishing()) {
                            showPayDialog();
                        }
                        if (!appShared && (launchCount == 5 || launchCount == 15 || launchCount == 25
                                || launchCount == 35 || launchCount == 45 || launchCount == 55 || launchCount == 65
                                || launchCount == 75 || launchCount == 85 || launchCount == 95 || launchCount == 105
                                || launchCount == 115 || launchCount == 125 || launchCount == 135) && !isFinishing()) {
                            showTellDialog();
                        }
                        if (launchCount == 7) {
                            showFirstRateDialog();
                        }
                        if (rateDialogEnabled && !appRated && (launchCount == 8 || launchCount == 18
                                || launchCount == 28 || launchCount == 38 || launchCount == 48 || launchCount == 58
                                || launchCount == 68 || launchCount == 78 || launchCount == 88 || launchCount == 98)
                                && !isFinishing()) {
                            showRateDialog();
                        }
                    }
                    // Runs for any parsed reply, even an empty array, although an empty array
                    // leaves registrationDone false.
                    new PointsLoadTask().execute();
                } else if (registerRetries < 5) {
                    // The first five failures retry the same server and raise registerRetries from
                    // 0 to 5.
                    if (!isFinishing()) {
                        new RegistrationTask().execute();
                    }
                    registerRetries = registerRetries + 1;
                } else {
                    // Failures six to nine switch to the fallback server and retry. The tenth
                    // failure, when registerRetries reaches 10, shows the network toast and stops,
                    // making ten attempts in all.
                    registerRetries = registerRetries + 1;
                    // After five failures switch to the fallback server
                    if (registerRetries < 10) {
                        activeServerUrl = fallbackServerUrl;
                        if (!isFinishing()) {
                            new RegistrationTask().execute();
                        }
                    } else {
                        showToast(getResources().getString(R.string.toast_not_network));
                    }
                }
            } catch (JSONException e) {
                // A reply that cannot be parsed counts as a failure and follows the same retry
                // schedule as a null reply.
                if (registerRetries < 5) {
                    if (!isFinishing()) {
                        new RegistrationTask().execute();
                    }
                    registerRetries = registerRetries + 1;
                } else {
                    registerRetries = registerRetries + 1;
                    if (registerRetries < 10) {
                        activeServerUrl = fallbackServerUrl;
                        if (!isFinishing()) {
                            new RegistrationTask().execute();
                        }
                    } else {
                        showToast(getResources().getString(R.string.toast_not_network));
                    }
                }
                e.printStackTrace();
            }
        }
    }

    /**
     * Map info-window adapter that returns null for every marker.
     */
    public class EmptyInfoAdapter implements c.c.b.a.i.b_2.b_3 {
        public View a(c.c.b.a.i.b.e_2 marker) {
            return null;
        }
    }
}

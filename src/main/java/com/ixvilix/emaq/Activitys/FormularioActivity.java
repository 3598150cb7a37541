/*
 * Runs a five-page machine inspection form and submits it to the server. At start it reads the
 * token and inspection id from shared preferences. It loads the form saved for that inspection, or
 * creates and stores an empty one in the background. It also observes the two checklist tables for
 * the selected item into fields. Next and back buttons move through the pages, and their labels
 * and visibility follow the page. Finishing needs the first two photos and a passing validate,
 * then sendForm posts the data, sendFormServer uploads the photos and closeFormulario closes the
 * inspection. A transport failure at any of these steps records a sync entry and closes the
 * screen.
 */
package com.ixvilix.emaq.Activitys;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.tabs.TabLayout;
import com.ixvilix.emaq.Adapters.PageAdapter;
import com.ixvilix.emaq.Fragments.DetalleCincoFragment;
import com.ixvilix.emaq.Fragments.DetalleCuatroFragment;
import com.ixvilix.emaq.Fragments.DetalleDosFragment;
import com.ixvilix.emaq.Fragments.DetalleEquipoFragment;
import com.ixvilix.emaq.Fragments.DetalleTresFragment;
import com.ixvilix.emaq.Objects.FormSedResponse;
import com.ixvilix.emaq.R;
import com.ixvilix.emaq.db.DbInstance;
import com.ixvilix.emaq.db.EmaqDb;
import com.ixvilix.emaq.db.entities.FormToSend;
import com.ixvilix.emaq.db.entities.ObjCheckList;
import com.ixvilix.emaq.db.entities.SafetyList;
import com.ixvilix.emaq.db.entities.SyncObject;
import com.ixvilix.emaq.models.SuccessLoc;
import com.ixvilix.emaq.server.RetrofitServices;
import com.ixvilix.emaq.server.StaticsValues;
import com.ixvilix.emaq.utils.SharedPref;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements the Play services connection callbacks and location listener so this one object
 * receives every connection, suspension, failure and location event from the client built in
 * getLocation.
 */
public class FormularioActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, com.google.android.gms.location.LocationListener {

    private LayoutInflater inflater;
    /**
     * fragmentTwo is assigned in getAccepted before the pager is built, because setupViewPager
     * adds it as it stands; fragmentOne and fragmentCuatro are created inside setupViewPager
     * itself.
     */
    private Fragment fragmentTwo, fragmentCuatro, fragmentOne;
    private ViewPager viewPager;
    private Button next, back, finishForm;
    /**
     * Always cast to DetalleCincoFragment where used, so it must hold that type; getAccepted
     * assigns it before setupViewPager adds it as page 5.
     */
    private Fragment fragmentFive;
    private Context context;
    /**
     * Both lists stay null until the observers in onCreate deliver a first non-null result;
     * sendForm iterates both, so they must have arrived before a send.
     */
    private List<ObjCheckList> listChecks;
    private List<SafetyList> listCheckSafe;
    /**
     * The form stored in preferences under "formsave" plus the inspection id; finishForm rereads
     * it after each save, and validate, sendForm and sendFormServer read it.
     */
    private FormToSend form;
    /**
     * Kept as text but parsed with Integer.parseInt for every request and database row, so it must
     * hold a decimal integer.
     */
    private String numInspec;
    /**
     * Built up by validate from the labels of missing fields and shown in its toast.
     */
    private String campos;
    private String grupoValue;
    /**
     * Set only by verifyAndSetLocation from the last known location; null until one has been read.
     * Being public static, they can be read outside this activity.
     */
    public static Double currentLatitude;
    public static Double currentLongitude;
    private FusedLocationProviderApi fusedLocationProviderApi;
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    /**
     * 10 * 1000 ms is 10 seconds, used as both the normal and the fastest update interval.
     */
    private long UPDATE_INTERVAL = 10 * 1000;
    /**
     * Sent as "Bearer " plus this value in the Authorization header of every request.
     */
    private String token;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formulario);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        context = this;
        token = SharedPref.getData(this, "token");
        grupoValue = SharedPref.getData(this, "grupoveh");
        // Inspection id: it selects the saved form key and the id sent in each request path.
        numInspec =SharedPref.getData(this,"idinspeccion");

        EmaqDb database = DbInstance.getInstance();
        // The key joins the prefix and the id, so inspection 57 is stored under "formsave57"; null
        // means nothing is saved yet.
        form = SharedPref.loadForm(context, "formsave" + numInspec);

        if(form==null){
            // Runs the insert off the main thread; the form field is not set here, and finishForm
            // reloads it from preferences later.
            new createForm(this,numInspec).execute();
        }


        // Both queries use the same selected id; observing with this activity as owner stops
        // delivery when it is destroyed, and a null emission keeps the previous list.
        database.listDAO().findById(SharedPref.getIdSelected(this))
                .observe(this, new Observer<List<ObjCheckList>>() {
                    @Override
                    public void onChanged(@Nullable List<ObjCheckList> listEmbeddedData) {
                        if (listEmbeddedData != null) {
                            FormularioActivity.this.listChecks = listEmbeddedData;
                            Log.e("entro", "listcheck");
                        }

                    }
                });

        database.safetyListDAO().findById(SharedPref.getIdSelected(this))
                .observe(this, new Observer<List<SafetyList>>() {
                    @Override
                    public void onChanged(@Nullable List<SafetyList> listEmbeddedData) {
                        if (listEmbeddedData != null) {
                            FormularioActivity.this.listCheckSafe = listEmbeddedData;
                            Log.e("entro", "listsafe");
                        }

                    }
                });


        /**Configuracion button back */
        Drawable d = getResources().getDrawable(R.drawable.back_icon_btn);
        // SRC_ATOP paints the colorWite resource only over the icon's opaque pixels, so its shape
        // stays and only its colour changes.
        d.setColorFilter(getResources().getColor(R.color.colorWite), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(d);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The up arrow closes the screen without saving anything.
                FormularioActivity.this.finish();
            }
        });

        next = findViewById(R.id.next);
        back = findViewById(R.id.back);
        finishForm = findViewById(R.id.finishform);

        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        // The title shows "#Solicitud:" followed by the stored "solicitud" value.
        toolbarTitle.setText("#Solicitud:"+SharedPref.getData(this, "solicitud"));
        toolbarTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the title opens a summary dialog filled only from stored preference
                // values; it writes nothing back.
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.crear_informe, null);
                Button btn_informe = view.findViewById(R.id.btn_informe);
                TextView orden = view.findViewById(R.id.orden);
                TextView poliza = view.findViewById(R.id.poliza);
                TextView grupo = view.findViewById(R.id.grupo);
                TextView marca = view.findViewById(R.id.marca);
                TextView modelo = view.findViewById(R.id.modelo);
                TextView ciudad = view.findViewById(R.id.ciudad);
                TextView comenta = view.findViewById(R.id.comenta);
                TextView tipmaq = view.findViewById(R.id.tipmaq);

                tipmaq.setText(SharedPref.getData(context, "tipomaq"));

                orden.setText(numInspec);
                poliza.setText(SharedPref.getData(context, "tipomaq"));
                grupo.setText(grupoValue);
                marca.setText(SharedPref.getData(context, "marca"));
                modelo.setText(SharedPref.getData(context, "modelo"));
                comenta.setText(SharedPref.getData(context, "comentarios"));
                ciudad.setText(SharedPref.getData(context, "ciudad"));


                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);

                builder.setView(view);
                // The dialog is created before the OK listener so the listener can capture the
                // final reference and dismiss it.
                final androidx.appcompat.app.AlertDialog dialog = builder.create();
                btn_informe.setText("OK");
                btn_informe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                    }
                });


                dialog.show();

            }
        });



        // Starts the asynchronous client connection; onConnected follows once it succeeds, while
        // getAccepted builds the pages at once.
        getLocation();

        getAccepted();
    }

    /**
     * Keeps the buttons in step with the page: back is hidden on page 0, and page 4, the last of
     * the five, makes next read "GUARDAR" in blue and shows finish. The next listener checks for
     * that exact label to choose save over advance, so label and behaviour move together. Example:
     * pressing next on page 3 moves to 4 and the label becomes GUARDAR.
     */
    private void checkButtons(int position) {
        if (position > 0) {
            back.setVisibility(View.VISIBLE);
        } else {
            back.setVisibility(View.GONE);
        }

        if (position == 4) {
            ((DetalleCincoFragment) fragmentFive).loadData();
            next.setText("GUARDAR");
            next.setBackgroundColor(Color.parseColor("#0040FB"));
            finishForm.setVisibility(View.VISIBLE);
        } else {
            next.setText("SIGUIENTE");
            next.setBackgroundColor(Color.parseColor("#ffce00"));
            finishForm.setVisibility(View.GONE);
        }
    }

    /**
     * Offset from the current page, so getItem(+1) on page 2 gives 3; ViewPager clamps a target
     * outside 0 to 4 to the nearest page.
     */
    private int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }

    /**
     * Adds the five pages in this order, so position 4 in checkButtons is fragmentFive;
     * fragmentTwo and fragmentFive must already be non-null.
     */
    private void setupViewPager(ViewPager viewPager) {
        PageAdapter adapter = new PageAdapter(getSupportFragmentManager());
        fragmentOne = new DetalleEquipoFragment();
        fragmentCuatro = new DetalleCuatroFragment();
        adapter.addFragment(fragmentOne, "1");
        adapter.addFragment(fragmentTwo, "2");
        adapter.addFragment(new DetalleTresFragment(), "3");
        adapter.addFragment(fragmentCuatro, "4");
        adapter.addFragment(fragmentFive,"5");
        viewPager.setAdapter(adapter);
    }


    /**
     * Asks for high accuracy updates every 10 seconds and registers this activity for the client's
     * callbacks; connect returns at once and the result comes through onConnected or
     * onConnectionFailed.
     */
    private void getLocation() {
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(UPDATE_INTERVAL);
        mLocationRequest.setFastestInterval(UPDATE_INTERVAL);
        fusedLocationProviderApi = LocationServices.FusedLocationApi;
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Location updates and the GPS check run once fine-location permission is granted. Without
        // it, permission is requested with request code 200, and a grant comes back here through
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {


            // Updates arrive in onLocationChanged, which leaves the coordinate fields as they are,
            // so the coordinates come from the single last-known read in verifyAndSetLocation.
            fusedLocationProviderApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);

            // Runs only on the granted path, after updates are requested.
            verifyGPSService();


        } else {
            //Si no tienes permiso lo pides
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant of the request made in onConnected starts the updates and the GPS check.
        if (requestCode == 200 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Reruns onConnected, whose permission check now takes the granted branch.
            onConnected(null);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the updates requested in onConnected and releases the client with the screen.
        if (mGoogleApiClient.isConnected()) {
            fusedLocationProviderApi.removeLocationUpdates(mGoogleApiClient, this);
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Only these two cause codes show a toast; any other code shows nothing, and the
        // connection is not restarted here.
        if (i == CAUSE_SERVICE_DISCONNECTED) {
            Toast.makeText(this, "Gps Desconectado", Toast.LENGTH_SHORT).show();
        } else if (i == CAUSE_NETWORK_LOST) {
            Toast.makeText(this, "Reconectar Gps", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onLocationChanged(Location location) {

    }

    /**
     * With the GPS provider off the user is prompted and no location is read on that path; with it
     * on, the last known location is read.
     */
    private void verifyGPSService() {
        final android.location.LocationManager lm = (android.location.LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!lm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        } else {
            verifyAndSetLocation();
        }
    }


    /**
     * The platform needs the permission check before getLastLocation; when no location is known
     * yet the call returns null and the static fields keep their earlier values.
     */
    private void verifyAndSetLocation() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            Location location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            if (location != null) {
                currentLatitude = location.getLatitude();
                currentLongitude = location.getLongitude();
                Log.e("Latitud", currentLatitude + "");
            }

        }
    }


    /**
     * Not cancelable, so the user must answer: "Si" opens the system location settings, "No" only
     * shows a toast.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Activar el GPS")
                .setCancelable(false)
                .setPositiveButton("Si", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        dialog.dismiss();
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        dialog.dismiss();
                        Toast.makeText(FormularioActivity.this, "Gps no activado", Toast.LENGTH_SHORT).show();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Shows a non-cancelable progress dialog for a fixed 2000 ms while the pages are built; it
     * closes on the timer, not when loading ends. The two fragments are created before
     * creareTabsPager because setupViewPager adds them.
     */
    public void getAccepted() {

        final ProgressDialog mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setMessage("Cargando..");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        fragmentTwo = new DetalleDosFragment();
        fragmentFive = new DetalleCincoFragment();

        creareTabsPager();

            /**Se cierra el dialog despues de 2 segundos*/
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mProgressDialog.dismiss();
                }
            }, 2000);


    }


    /**
     * Links the tabs to the pager and attaches the next, back and finish listeners.
     */
    private void creareTabsPager() {

        TabLayout tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewPager);

        setupViewPager(viewPager);

        // One tab is made per adapter page, titled "1" to "5" as added in setupViewPager.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab tap updates the buttons the same way next and back do.
                checkButtons(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label is the mode switch; only checkButtons on page 4 sets "GUARDAR".
                if (next.getText().equals("GUARDAR")) {
                    ((DetalleCincoFragment) fragmentFive).callSaveForm();
                    Toast.makeText(FormularioActivity.this, "Formulario Guardado", Toast.LENGTH_LONG).show();
                } else {
                    // Moves one page forward with a smooth scroll, then updates the buttons for
                    // the new position.
                    viewPager.setCurrentItem(getItem(+1), true);
                    checkButtons(viewPager.getCurrentItem());
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(getItem(-1), true);
                checkButtons(viewPager.getCurrentItem());
            }
        });

        finishForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((DetalleCincoFragment) fragmentFive).callSaveForm();
                form = SharedPref.loadForm(FormularioActivity.this, "formsave" + numInspec);
                // The first two photo paths must both be set; otherwise only a toast shows and
                // nothing is sent.
                if(form.getMachine_image_0()!=null && form.getMachine_image_1()!=null) {

                    final ProgressDialog mProgressDialog = new ProgressDialog(FormularioActivity.this);
                    mProgressDialog.setIndeterminate(true);
                    mProgressDialog.setMessage("Guardando...");
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    // After 3000 ms the dialog closes and validate runs; validate shows its own
                    // toast when fields are missing, and only a pass starts sendForm.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mProgressDialog.dismiss();
                            if (validate()) {
                                sendForm();
                            }
                        }
                    }, 3000);

                }else{
                    Toast.makeText(FormularioActivity.this,"Mínimo las dos primeras fotos",Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * Copies both checklists into parallel string lists, one entry per row in the same order, so
     * index i across each group describes the same row. The lists go into the form, which is
     * posted as the first of three chained requests.
     */
    private void sendForm() {

        final ProgressDialog mProgressDialog = new ProgressDialog(FormularioActivity.this);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setMessage("Enviando..");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();





        ArrayList<String> list = new ArrayList<>();
        ArrayList<String> quantity = new ArrayList<>();
        ArrayList<String> observations = new ArrayList<>();
        ArrayList<String> estado = new ArrayList<>();
        ArrayList<String> check = new ArrayList<>();

        ArrayList<String> list2 = new ArrayList<>();
        ArrayList<String> observations2 = new ArrayList<>();
        ArrayList<String> estado2 = new ArrayList<>();
        ArrayList<String> check2 = new ArrayList<>();

        for (ObjCheckList listCheck : listChecks) {

            // Concatenating with "" turns the numeric values into text.
            list.add(listCheck.getIdCheck() + "");
            quantity.add(listCheck.getCantidad() + "");
            // Each observation gets a trailing space, and a null observation becomes the text
            // "null ".
            observations.add(listCheck.getObserva() + " ");
            // Codes map as "1" to Bueno, "2" to Regular, "3" to Malo and "0" to Bueno; any other
            // code adds no entry, which leaves estado shorter than the other lists.
            if (listCheck.getEstado().equals("1")) {
                estado.add("Bueno");
            } else if (listCheck.getEstado().equals("2")) {
                estado.add("Regular");
            } else if (listCheck.getEstado().equals("3")) {
                estado.add("Malo");
            } else if (listCheck.getEstado().equals("0")) {
                estado.add("Bueno");
            }

            // The check flag is inverted: 0 sends "1", 1 sends "0", and 2 adds a null element;
            // other values add no entry.
            if (listCheck.getCheckstatus() == 0) {
                check.add("1");
            } else if (listCheck.getCheckstatus() == 1) {
                check.add("0");
            } else if (listCheck.getCheckstatus() == 2) {
                check.add(null);
            }

        }

        // Safety rows are copied as they are, each value turned to text, with no mapping.
        for (SafetyList safety : listCheckSafe) {

            list2.add(safety.getId() + "");
            observations2.add(safety.getObservation() + " ");
            estado2.add(safety.getState() + "");
            check2.add(safety.getCheked() + "");
        }

        // These setters replace the lists on the form object that is sent below.
        form.setChecklist(list);
        form.setQuantity(quantity);
        form.setObservations(observations);
        form.setStatus(estado);
        form.setApply(check);

        form.setSafety(list2);
        form.setSafety_observations(observations2);
        form.setSafety_status(estado2);
        form.setSafety_apply(check2);


        // BODY level logs full request and response bodies, while the Authorization header is
        // redacted from the log.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        interceptor.redactHeader("Authorization");
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.addInterceptor(interceptor);


        // A new Retrofit instance is built for each call, with the same setup as in sendFormServer
        // and closeFormulario.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(StaticsValues.url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client.build())
                .build();

        RetrofitServices api = retrofit.create(RetrofitServices.class);


        // A non-numeric inspection id makes parseInt throw before any request is made.
        Call<FormSedResponse> call = api.sendFormServer("Bearer " + token, Integer.parseInt(numInspec), form);
        call.enqueue(new Callback<FormSedResponse>() {
            @Override
            public void onResponse(Call<FormSedResponse> call, Response<FormSedResponse> response) {
                mProgressDialog.dismiss();
                // Retrofit gives a body only for successful statuses, so an error status is let in
                // by isSuccessful() to reach its message below.
                if (response.body() != null || !response.isSuccessful()) {

                    // Only 200 or 201 moves on to the photo upload; 500 asks the user to retry,
                    // and any other error shows its code. A 204 with no body is successful, so it
                    // fails the outer test and shows nothing.
                    if (response.code() == 200 || response.code() == 201) {

                            sendFormServer();


                    } else if (response.code() == 500) {

                        Toast.makeText(FormularioActivity.this, "Error Intenta de nuevo", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(FormularioActivity.this, "Error: " + response.code(), Toast.LENGTH_LONG).show();



                    }

                }

            }

            @Override
            public void onFailure(Call<FormSedResponse> call, Throwable t) {
                mProgressDialog.dismiss();
                // Reached only when no response arrives; the sync record is stored, and
                // SaveErrorTask then closes the screen.
                Toast.makeText(FormularioActivity.this,"Sin Conexion a internet.",Toast.LENGTH_LONG).show();
                Log.e("Error", t.toString() + "");
                new SaveErrorTask(numInspec).execute();

            }
        });


    }

    /**
     * Uploads the photos as multipart parts for the same inspection; getImg gives null for a
     * missing photo, and Retrofit leaves out null parts, so absent photos are not sent.
     */
    private void sendFormServer() {


        final ProgressDialog mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setMessage("Enviando..");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();



        // Built once, so the same compressed file backs every position it is passed in below.
        MultipartBody.Part image0Part = getImg(form.getMachine_image_0(), "machine_image_0");

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        interceptor.redactHeader("Authorization");
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.addInterceptor(interceptor);


        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(StaticsValues.url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client.build())
                .build();

        RetrofitServices api = retrofit.create(RetrofitServices.class);


        Call<FormSedResponse> call = api.sendFormServerImg("Bearer " + token, Integer.parseInt(numInspec),
                image0Part,
                getImg(form.getMachine_image_1(), "machine_image_1"),
                getImg(form.getMachine_image_2(), "machine_image_2"),
                getImg(form.getMachine_image_3(), "machine_image_3"),
                getImg(form.getMachine_image_4(), "machine_image_4"),
                getImg(form.getMachine_image_5(), "machine_image_5"),
                getImg(form.getMachine_image_6(), "machine_image_6"),
                getImg(form.getMachine_image_7(), "machine_image_7"),
                getImg(form.getMachine_image_8(), "machine_image_8"),
                image0Part,
                image0Part,
                image0Part);

        call.enqueue(new Callback<FormSedResponse>() {
            @Override
            public void onResponse(Call<FormSedResponse> call, Response<FormSedResponse> response) {


                mProgressDialog.dismiss();
                // An error status has no body, so it falls to the else branch, which shows its
                // code; 200 or 201 with a body moves on to closeFormulario.
                if (response.body() != null) {

                    if (response.code() == 200 || response.code() == 201) {


                        Toast.makeText(FormularioActivity.this,"Formulario enviado",Toast.LENGTH_LONG).show();
                        closeFormulario();

                    } else if (response.code() == 500) {

                        Toast.makeText(FormularioActivity.this, "Error:" + response.code(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(FormularioActivity.this, "Error: " + response.code(), Toast.LENGTH_LONG).show();

                    }

                }else{

                    Toast.makeText(FormularioActivity.this, "Error:" + response.code(), Toast.LENGTH_LONG).show();

                }

            }

            @Override
            public void onFailure(Call<FormSedResponse> call, Throwable t) {
                Toast.makeText(FormularioActivity.this, "Error:" + t.toString(), Toast.LENGTH_LONG).show();
                mProgressDialog.dismiss();
                Log.e("Error", t.toString() + "");
                // Same failure handling as in sendForm: record a sync entry, then close the
                // screen.
                new SaveErrorTask(numInspec).execute();

            }
        });

    }



    /**
     * Returns null for a null or empty path or a missing file. An existing file is compressed
     * first, and if compression throws, the original file is sent. Example: an existing path with
     * param "machine_image_1" yields a part named machine_image_1 that carries the compressed
     * file's name.
     */
    public MultipartBody.Part getImg(String img,String param){

        MultipartBody.Part bodyImg =null;

        if(img!=null && !img.equals("")){

            File file =new File(img);


            if (file.exists()) {
                try {
                    file = new Compressor(context).compressToFile(file);
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("Error comprimir imagen",""+e.toString());
                } catch (Exception e){
                    e.printStackTrace();
                }

                // The part body is typed multipart/form-data and streams the file's bytes.
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

                bodyImg = MultipartBody.Part.createFormData(param, file.getName(), requestBody);
            }

        }

        return bodyImg;

    }

    /**
     * Last step of the chain: closes the inspection on the server by its id, using a fresh client
     * set up like the others.
     */
    private void closeFormulario(){

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        interceptor.redactHeader("Authorization");
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.addInterceptor(interceptor);


        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(StaticsValues.url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client.build())
                .build();

        RetrofitServices api = retrofit.create(RetrofitServices.class);

        Call<SuccessLoc> call = api.closeInspec("Bearer " + token,Integer.parseInt(numInspec));
        call.enqueue(new Callback<SuccessLoc>() {
            @Override
            public void onResponse(Call<SuccessLoc> call, Response<SuccessLoc> response) {
                if (response.body() != null || !response.isSuccessful()) {

                    if (response.code() == 200 || response.code() == 201) {

                        Toast.makeText(FormularioActivity.this, "Envio correcto ", Toast.LENGTH_LONG).show();
                        // The screen closes only on 200 or 201; an error status leaves it open so
                        // the user can try again.
                        finish();

                    } else if (response.code() == 500) {

                        Toast.makeText(FormularioActivity.this, "Error al enviar datos GPS", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(FormularioActivity.this, "Error :" + response.code(), Toast.LENGTH_LONG).show();

                    }

                }

            }

            @Override
            public void onFailure(Call<SuccessLoc> call, Throwable t) {
                Log.e("Error", t.toString() + "");
                Toast.makeText(FormularioActivity.this,"Error: "+t.toString(),Toast.LENGTH_LONG).show();
                new SaveErrorTask(numInspec).execute();
            }
        });

    }

    /**
     * Checks fourteen text fields and the general photo. Each failing field adds its label to
     * campos, and all fifteen flags must be true. Example: an empty address and a null model give
     * "Campos Direccion,modelo, FALTAN POR INGRESAR.".
     */
    public Boolean validate(){

        // valid1 and valid15 are assigned on every path below; the others start true and only a
        // failing check clears them.
        Boolean valid = false;
        Boolean valid1 = false;
        Boolean valid2 =true;
        Boolean valid3 =true;
        Boolean valid4 =true;
        Boolean valid5 =true;
        Boolean valid6 =true;
        Boolean valid7 =true;
        Boolean valid8 =true;
        Boolean valid9 =true;
        Boolean valid10 =true;
        Boolean valid11 =true;
        Boolean valid12 =true;
        Boolean valid13 =true;
        Boolean valid14 =true;
        Boolean valid15 =false;
        campos = "Campos ";

        // Null and empty text both fail, with the same label.
        if(form.getAddress_inspection()!=null){
            if(!form.getAddress_inspection().equals("")){
                valid1 = true;
            }else{
                valid1 =false;
                campos = campos+"Direccion,";
            }
        }else{
            campos = campos+"Direccion,";
            valid1 =false;
        }

        if(form.getConcretions_objections()!=null) {
            if(form.getConcretions_objections().equals("")){
                valid2 = false;
                campos = campos+"CONCRECIONES Y OBJECIONES,";
            }
        }else{
            valid2 = false;
            campos = campos+"CONCRECIONES Y OBJECIONES,";
        }

        if(form.getCurriculum_vitae()!=null) {
            if(form.getCurriculum_vitae().equals("")){
                valid3 = false;
                campos = campos+"Hoja de vida,";
            }
        }else{
            valid3 =false;
            campos = campos+"Hoja de vida,";
        }

        if(form.getOperators()!=null) {
            if(form.getOperators().equals("")){
                valid4 = false;
                campos = campos+"Operadores,";
            }
        }else{
            valid4 =false;
            campos = campos+"Operadores,";
        }

        if(form.getSuggestions() !=null) {
            if(form.getSuggestions().equals("")){
                valid5 = false;
                campos = campos+"OBSERVACIONES Y SUGERENCIAS,";
            }
        }else{
            valid5 =false;
            campos = campos+"OBSERVACIONES Y SUGERENCIAS,";
        }

        if(form.getAttends_name() !=null) {
            if(form.getAttends_name().equals("")){
                valid6 = false;
                campos = campos+"Nombre de quien atiende la inspección,";
            }
        }else{
            valid6 = false;
            campos = campos+"Nombre de quien atiende la inspección,";
        }

        if(form.getAttends_card_id() !=null) {
            if(form.getAttends_card_id().equals("")){
                valid7 = false;
                campos = campos+"Cedula,";
            }
        }else{
            valid7 =false;
            campos = campos+"Cedula,";
        }

        if(form.getCommercial_value() !=null) {
            if(form.getCommercial_value().equals("")){
                valid8 = false;
                campos = campos+"VALOR COMERCIAL,";
            }
        }else{
            valid8 =false;
            campos = campos+"VALOR COMERCIAL,";
        }


        if(form.getTrademark() !=null) {
            if(form.getTrademark().equals("")){
                valid9 = false;
                campos = campos+"marca,";
            }
        }else{
            valid9 =false;
            campos = campos+"marca,";
        }

        if(form.getModel() !=null) {
            if(form.getModel().equals("")){
                valid10 = false;
                campos = campos+"modelo,";
            }
        }else{
            valid10 =false;
            campos = campos+"modelo,";
        }

        if(form.getProduction_year() !=null) {
            if(form.getProduction_year().equals("")){
                valid11 = false;
                campos = campos+"año de fabricacion,";
            }
        }else{
            valid11 =false;
            campos = campos+"año de fabricacion,";
        }

        if(form.getColour() !=null) {
            if(form.getColour().equals("")){
                valid12 = false;
                campos = campos+"color,";
            }
        }else{
            valid12 =false;
            campos = campos+"color,";
        }

        if(form.getHorometer() != null){
            if(form.getHorometer().equals("")){
                valid13 = false;
                campos = campos+"horometro,";
            }
        }else{
            campos = campos+"horometro,";
            valid13 =false;
        }


        if(form.getMileage() != null){
            if(form.getMileage().equals("")){
                valid14 = false;
                campos = campos+"Kilometraje,";
            }
        }else{
            campos = campos+"Kilometraje,";
            valid14 =false;
        }


      // Only a set but missing general photo fails; an unset one is accepted here
      if(form.getMachine_image_0() != null){
          File image =form.getMachine_image_0() != null ? new File(form.getMachine_image_0()):new File("");
          if(image.exists()){
              valid15 = true;
          }else{
              valid15 = false;
              campos = campos+ " Foto General vacia.";
          }

      }else{
          valid15 =true;
      }


        // On failure the toast lists every missing label at once instead of stopping at the first.
        if(valid1&&valid2&&valid3&&valid4&&valid5&&valid6&&valid7&&valid8&&valid9&&valid10&&valid11&&valid12&&valid13&&valid14&&valid15){

            valid =true;

        }else{
            valid = false;
            campos = campos+" "+"FALTAN POR INGRESAR.";
            Toast.makeText(this,""+campos,Toast.LENGTH_LONG).show();
        }

    return  valid;

    }

    /**
     * Inserts an empty form row carrying only the inspection id. It also stores the same object in
     * preferences under "formsave" plus the id, so onCreate finds it next time.
     */
    public class createForm extends AsyncTask<Void, Void, Integer> {


        private WeakReference<Activity> weakActivity;
        private String idInsp;


        public createForm(Activity activity, String idInspec) {
            weakActivity = new WeakReference<>(activity);
            idInsp = idInspec;
        }


        @Override
        protected Integer doInBackground(Void... params) {
            FormToSend formToSend =new FormToSend();

            EmaqDb database = DbInstance.getInstance();
            // The id must be numeric or parseInt throws inside the background task.
            formToSend.setIdInspec(Integer.parseInt(idInsp));

             database.formDAO().insert(formToSend);
            // Written to preferences only after the database insert returns.
            SharedPref.saveForm(FormularioActivity.this.context, "formsave" + idInsp, formToSend);

            return null;
        }

        @Override
        protected void onPostExecute(Integer integer) {

            Log.e("Creado el","Fromulario");

        }
    }

    /**
     * Writes a changed form back through the DAO's update method on a background thread.
     */
    private class SaveTask extends AsyncTask<Void, Void, Integer> {

        private FormToSend form;

        public SaveTask(FormToSend form) {

            this.form  = form;

        }

        @Override
        protected Integer doInBackground(Void... params) {

            EmaqDb database = DbInstance.getInstance();
            database.formDAO().update(form);

            return null;
        }

        @Override
        protected void onPostExecute(Integer integer) {



        }
    }

    /**
     * Records a SyncObject for the inspection with sync set to 1 on a background thread, then
     * closes the screen.
     */
    private class SaveErrorTask extends AsyncTask<Void, Void, Integer> {



        private String numInspec;

        public SaveErrorTask(String numInspec) {
            this.numInspec = numInspec;

        }

        @Override
        protected Integer doInBackground(Void... params) {

            EmaqDb database = DbInstance.getInstance();
            SyncObject object =new SyncObject();
            object.setIdParent(Integer.parseInt(numInspec));
            object.setSync(1);

            database.syncDAO().insert(object);

            return null;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            // onPostExecute runs on the main thread after the insert, so the screen closes only
            // once the record is stored.
            finish();
        }
    }

    /**
     * Decodes the file to a bitmap, re-encodes it as JPEG at quality 100 and returns it as Base64;
     * the DEFAULT flag wraps the output with line breaks.
     */
    private String getBase64String( String path) {


        Bitmap bitmap = BitmapFactory.decodeFile(path);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);

    }


}

/*
 * Shows accepted inspections as cards, filters them by text, and uploads a finished inspection
 * through a chain of network calls. Tapping a card whose sync value is 0 opens a details dialog,
 * and its button stores the selected ids and opens FormularioActivity. Tapping a card's sync icon
 * starts LoadTask, which reads the saved form and both checklists off the UI thread and then calls
 * sincAll. Each upload step starts the next only from its own success callback: sincAll posts the
 * form data, sendLocation posts the coordinates, sendFormServer uploads the photos, and
 * closeFormulario closes the inspection and calls HomeActivity.getAccepted(). Every request builds
 * its own OkHttp client and Retrofit instance and reads the bearer token from SharedPref.
 */
package com.ixvilix.emaq.Adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvilix.emaq.Activitys.FormularioActivity;
import com.ixvilix.emaq.Activitys.HomeActivity;
import com.ixvilix.emaq.Objects.FormSedResponse;
import com.ixvilix.emaq.R;
import com.ixvilix.emaq.db.DbInstance;
import com.ixvilix.emaq.db.EmaqDb;
import com.ixvilix.emaq.db.entities.FormToSend;
import com.ixvilix.emaq.db.entities.ObjCheckList;
import com.ixvilix.emaq.db.entities.SafetyList;
import com.ixvilix.emaq.models.LocationLatLon;
import com.ixvilix.emaq.models.PendingInspection;
import com.ixvilix.emaq.models.SuccessLoc;
import com.ixvilix.emaq.server.RetrofitServices;
import com.ixvilix.emaq.server.StaticsValues;
import com.ixvilix.emaq.utils.SharedPref;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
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
 * Adapter over PendingInspection rows that also implements Filterable, so the host can narrow the
 * rows with a text query.
 */
public class AdapterAccept extends RecyclerView.Adapter<AdapterAccept.ListPendientesViewHolder> implements Filterable {
    private OnAcceptedListener mOnNoteListener;
    /**
     * Must be a HomeActivity, because closeFormulario calls its getAccepted(); it also serves as
     * the Context for dialogs, toasts, inflation and SharedPref.
     */
    HomeActivity context;
    /**
     * Rows currently shown. It starts as the constructor's list and is replaced in publishResults
     * by each filter result, so bind positions index into this list.
     */
    List<PendingInspection> listEstados;
    /**
     * Full unfiltered list, assigned only in the constructor. Every filter pass starts from it, so
     * a new query never narrows an earlier result.
     */
    private List<PendingInspection> mArrayList;
    /**
     * Last card view inflated by onCreateViewHolder; each holder also keeps its own reference to
     * its view.
     */
    private View view;
    private LayoutInflater inflater;
    /**
     * This field and the next two hold the inputs of the latest sincAll call; the request chain
     * itself works from method parameters.
     */
    private List<ObjCheckList> listChecks;
    private List<SafetyList> listCheckSafe;
    private FormToSend form;

    /**
     * Both list fields first point at the same list object, so a change the caller makes to that
     * object shows in both the shown set and the full set.
     */
    public AdapterAccept(HomeActivity context, List<PendingInspection> listEstados, OnAcceptedListener mOnNoteListener) {
        this.context = context;
        this.listEstados = listEstados;
        this.mArrayList = listEstados;
        this.mOnNoteListener = mOnNoteListener;
    }

    @NonNull
    @Override
    public ListPendientesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that RecyclerView attaches the card itself.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_accept, parent, false);
        return new ListPendientesViewHolder(view, mOnNoteListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ListPendientesViewHolder holder, final int position) {
        // The position indexes the filtered list, which can be shorter than the full list after a
        // query.
        final PendingInspection objeto = listEstados.get(position);

        holder.textName.setText(objeto.getMachine().getType().getName());
        // For example, case id 7 and request id 40 give "Caso :7| Solicitud: 40".
        holder.textPolizaOrder.setText("Caso :" + objeto.getCases().getId() + "| Solicitud: " + objeto.getId());
        holder.textDireccion.setText(objeto.getMachine().getCity().getCity_name());

        // A sync value of 0 opens the report dialog on tap. Any other value shows the sync icon
        // instead. Both branches set the icon and the card's listener, as a recycled holder keeps
        // those of the row it showed before.
        if (objeto.getSync() == 0) {
            holder.imgSync.setVisibility(View.GONE);
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog layout is inflated fresh on each tap with no parent, so each
                    // dialog gets its own copy of the fields below.
                    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View view = inflater.inflate(R.layout.crear_informe, null);
                    Button btnCreateInforme = view.findViewById(R.id.btn_informe);

                    final TextView textordenservicio = view.findViewById(R.id.orden);
                    final TextView textnumerocaso = view.findViewById(R.id.poliza);
                    final TextView textnumerosolicitud = view.findViewById(R.id.grupo);
                    final TextView textmarca = view.findViewById(R.id.marca);
                    final TextView textmodelo = view.findViewById(R.id.modelo);
                    final TextView textciudad = view.findViewById(R.id.ciudad);
                    final TextView textcome = view.findViewById(R.id.comenta);
                    final TextView txttipmaq = view.findViewById(R.id.tipmaq);
                    txttipmaq.setText("" + objeto.getMachine().getType().getName());

                    textordenservicio.setText("" + objeto.getId());
                    textnumerocaso.setText("" + objeto.getCases().getId());
                    textnumerosolicitud.setText("" + objeto.getCase_id());
                    textmarca.setText(objeto.getMachine().getTrademark());
                    textmodelo.setText(objeto.getMachine().getModel());
                    textcome.setText(objeto.getMachine().getObservation());
                    textciudad.setText(objeto.getMachine().getCity().getCity_name());

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setView(view);
                    final AlertDialog alertDialog = builder.create();
                    btnCreateInforme.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Dismissed before the ids are stored and the activity starts, so the
                            // dialog is gone when the user comes back to this screen.
                            alertDialog.dismiss();
                            // The user case id and the request id are written before
                            // startActivity, so both are stored by the time FormularioActivity is
                            // launched.
                            SharedPref.saveData(context, "idinspeccion", "" + objeto.getUser_case().getId());
                            SharedPref.saveData(context, "solicitud", "" + objeto.getId());
                            SharedPref.saveIdSelected(context, "" + objeto.getId());
                            context.startActivity(new Intent(context, FormularioActivity.class));

                        }
                    });
                    alertDialog.show();
                }
            });
        } else {
            holder.imgSync.setVisibility(View.VISIBLE);
            holder.cardView.setOnClickListener(null);
        }
        // Set on every bind, whatever the sync value, so an icon tap always starts LoadTask for
        // the row now bound. It replaces the listener that the holder's constructor put on the
        // icon.
        holder.imgSync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the user case id first and the request id second. For example, user case
                // 12 and request 40 make LoadTask read "formsave12" and the checklists stored
                // under "40", then post to inspection 12.
                new LoadTask("" + objeto.getUser_case().getId(), "" + objeto.getId()).execute();
            }
        });


    }

    /**
     * Keeps the SharedPref read and both DAO queries off the UI thread. doInBackground fills the
     * loaded fields, and onPostExecute, which AsyncTask runs on the UI thread, passes them to
     * sincAll so it can show a dialog and toasts. The Integer result is always null and
     * onPostExecute ignores it.
     */
    private class LoadTask extends AsyncTask<Void, Void, Integer> {
        /**
         * User case id. It is the key suffix of the saved form and the inspection number sent to
         * the server.
         */
        private String numInspec;
        /**
         * Request id. Both DAO queries look up checklist rows by this value.
         */
        private String idInspec;
        private FormToSend loadedForm;
        private List<ObjCheckList> loadedChecks;
        private List<SafetyList> loadedSafety;

        public LoadTask(String numInspec, String idInspec) {
            this.numInspec = numInspec;
            this.idInspec = idInspec;
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            EmaqDb db = DbInstance.getInstance();
            // sincAll calls setters on this form directly, so a form must have been saved under
            // "formsave" plus the user case id.
            loadedForm = SharedPref.loadForm(context, "formsave" + numInspec);
            loadedChecks = db.listDAO().findByIdNoLive(idInspec);
            loadedSafety = db.safetyListDAO().findByIdNolive(idInspec);

            return null;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            sincAll(numInspec, loadedForm, loadedChecks, loadedSafety);
        }


    }

    /**
     * Turns the two checklists into parallel string lists on the form, posts the form, and on a
     * non-null body hands off to sendLocation. The progress dialog cannot be cancelled and is
     * dismissed in both callbacks, so the user waits until the post ends. numInspec must parse as
     * an int because it becomes the path number.
     */
    public void sincAll(String numInspec, FormToSend form, List<ObjCheckList> listChecks, List<SafetyList> listCheckSafe) {
        this.listChecks = listChecks;
        this.form = form;
        this.listCheckSafe = listCheckSafe;

        // Read once here; sendLocation and sendFormServer each read it again for their own
        // requests.
        String token = SharedPref.getData(context, "token");
        final ProgressDialog mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setMessage("Enviando..");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        ArrayList<String> arrcheckList = new ArrayList<>();
        ArrayList<String> arrcheckCantidad = new ArrayList<>();
        ArrayList<String> arrObserCheck = new ArrayList<>();
        ArrayList<String> arrStateCheck = new ArrayList<>();
        ArrayList<String> arrStateCheckSend = new ArrayList<>();

        ArrayList<String> arrCheckSafety = new ArrayList<>();
        ArrayList<String> arrOservSafety = new ArrayList<>();
        ArrayList<String> arrStateSafety = new ArrayList<>();
        ArrayList<String> arrCheckSafetySend = new ArrayList<>();

        // Each check adds one entry to the id, quantity and observation lists. It adds a status or
        // apply entry only for the codes handled below, so entry i of every list matches check i
        // only when each check's codes are among those handled.
        for (ObjCheckList check : listChecks) {
            arrcheckList.add(check.getIdCheck() + "");
            arrcheckCantidad.add(check.getCantidad() + "");
            // String concatenation turns a null observation into "null ", and every other
            // observation ends in a space.
            arrObserCheck.add(check.getObserva() + " ");
            // getEstado() must be non-null. The codes map as 1 to Bueno, 2 to Regular, 3 to Malo
            // and 0 also to Bueno; for example, estado "2" adds "Regular".
            if (check.getEstado().equals("1")) {
                arrStateCheck.add("Bueno");
            } else if (check.getEstado().equals("2")) {
                arrStateCheck.add("Regular");
            } else if (check.getEstado().equals("3")) {
                arrStateCheck.add("Malo");
            } else if (check.getEstado().equals("0")) {
                arrStateCheck.add("Bueno");
            }

            // The apply flag is inverted: checkstatus 0 sends "1", 1 sends "0", and 2 adds a null
            // entry to the list.
            if (check.getCheckstatus() == 0) {
                arrStateCheckSend.add("1");
            } else if (check.getCheckstatus() == 1) {
                arrStateCheckSend.add("0");
            } else if (check.getCheckstatus() == 2) {
                arrStateCheckSend.add(null);
            }
        }

        // Safety rows map one to one with no translation: id, observation with a trailing space,
        // state and checked flag, each as text.
        for (SafetyList safety : listCheckSafe) {

            arrCheckSafety.add(safety.getId() + "");
            arrOservSafety.add(safety.getObservation() + " ");
            arrStateSafety.add(safety.getState() + "");
            arrCheckSafetySend.add(safety.getCheked() + "");
        }

        // These values are set on the form before the call below, which sends the form as its
        // payload.
        form.setChecklist(arrcheckList);
        form.setQuantity(arrcheckCantidad);
        form.setObservations(arrObserCheck);
        form.setStatus(arrStateCheck);
        form.setApply(arrStateCheckSend);

        form.setSafety(arrCheckSafety);
        form.setSafety_observations(arrOservSafety);
        form.setSafety_status(arrStateSafety);
        form.setSafety_apply(arrCheckSafetySend);

        // Logs full request and response bodies with the Authorization header hidden. Each request
        // method repeats this same setup.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        interceptor.redactHeader("Authorization");
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.addInterceptor(interceptor);

        Retrofit retrofit = new Retrofit.Builder().baseUrl(StaticsValues.url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client.build()).build();

        RetrofitServices retrofitServices = retrofit.create(RetrofitServices.class);
        // The path number is the user case id, so "12" posts to inspection 12. A non-numeric value
        // throws NumberFormatException before any request is made.
        retrofitServices.sendFormServer("Bearer " + token, Integer.parseInt(numInspec), form).enqueue(new Callback<FormSedResponse>() {
            @Override
            public void onResponse(Call<FormSedResponse> call, Response<FormSedResponse> response) {
                mProgressDialog.dismiss();
                // A response with no body only closes the dialog, and the chain stops with no
                // message to the user.
                if (response.body() != null) {
                    Toast.makeText(context, "Formulario enviado", Toast.LENGTH_LONG).show();
                    // The form parameter, not the adapter field, so a sincAll started before this
                    // response arrives does not hand its newer form to this inspection.
                    sendLocation(form, numInspec);
                }
            }

            @Override
            public void onFailure(Call<FormSedResponse> call, Throwable t) {
                // Any transport failure is shown to the user as no internet connection.
                mProgressDialog.dismiss();
                Toast.makeText(context, "Sin conexi\u00f3n a internet.", Toast.LENGTH_LONG).show();
                Log.e("Error", "" + t.toString());
            }
        });

    }

    /**
     * Uploads up to nine machine photos as multipart parts, then closes the inspection on a
     * non-null body. Each slot follows the same steps: a null or empty path becomes new File(""),
     * which does not exist, so that part stays null. An existing file is compressed and sent under
     * "machine_image_N" with its file name.
     */
    private void sendFormServer(FormToSend form, String numInspec) {

        String token = SharedPref.getData(context, "token");
        final ProgressDialog mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setMessage("Enviando..");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        MultipartBody.Part image0Files = null, image1Files = null, image2Files = null, image3Files = null, image4Files = null, image5Files = null;
        MultipartBody.Part image6Files = null, image7Files = null, image8Files = null;
        File file0 = null, file1 = null, file2 = null, file3 = null, file4 = null, file5 = null, file6 = null, file7 = null;
        File file8 = null;
        //Impresion 1
        if (form.getMachine_image_0() != null) {
            // Slot 0 has no empty-string check, but an empty path still gives a File that fails
            // exists(), so it behaves like the other slots.
            file0 = new File(form.getMachine_image_0());
        } else {
            file0 = new File("");
        }
        if (file0.exists()) {
            try {
                // On IOException, file0 still points at the original file, so the uncompressed
                // photo is sent instead.
                file0 = new Compressor(context).compressToFile(file0);
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("Error comprimir imagen", "" + e.toString());
            }
            // Every part is labeled multipart/form-data, whatever the image type.
            RequestBody reqFile0 = RequestBody.create(MediaType.parse("multipart/form-data"), file0);
            image0Files = MultipartBody.Part.createFormData("machine_image_0", file0.getName(), reqFile0);
        }
        //Impresion 2
        if (form.getMachine_image_1() != null) {
            if (!form.getMachine_image_1().equals("")) {
                file1 = new File(form.getMachine_image_1());
            } else {
                file1 = new File("");
            }
        } else {
            file1 = new File("");
        }
        if (file1.exists()) {
            try {
                file1 = new Compressor(context).compressToFile(file1);
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("Error comprimir imagen", "" + e.toString());
            }
            RequestBody reqFile1 = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
            image1Files = MultipartBody.Part.createFormData("machine_image_1", file1.getName(), reqFile1);
        }

        //Impresion 3
        if (form.getMachine_image_2() != null) {
            if (!form.getMachine_image_2().equals("")) {
                file2 = new File(form.getMachine_image_2());
            } else {
                file2 = new File("");
            }
        } else {
            file2 = new File("");
        }
        if (file2.exists()) {
            try {
                file2 = new Compressor(context).compressToFile(file2);
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("Error comprimir imagen", "" + e.toString());
            }
            RequestBody reqFile2 = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
            image2Files = MultipartBody.Part.createFormData("machine_image_2", file2.getName(), reqFile2);
        }
        //Impresion 4
        if (form.getMachine_image_3() != null) {
            if (!form.getMachine_image_3().equals("")) {
                file3 = new File(form.getMachine_image_3());
            } else {
                file3 = new File("");
            }
        } else {
            file3 = new File("");
        }
        if (file3.exists()) {
            try {
                file3 = new Compressor(context).compressToFile(file3);
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("Error comprimir imagen", "" + e.toString());
            }
            RequestBody reqFile3 = RequestBody.create(MediaType.parse("multipart/form-data"), file3);
            image3Files = MultipartBody.Part.createFormData("machine_image_3", file3.getName(), reqFile3);
        }
        //Impresion 5
        if (form.getMachine_image_4() != null) {
            if (!form.getMachine_image_4().equals("")) {
                file4 = new File(form.getMachine_image_4());
            } else {
                file4 = new File("");
            }
        } else {
            file4 = new File("");
        }
        if (file4.exists()) {
            try {
                file4 = new Compressor(context).compressToFile(file4);
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("Error comprimir imagen", "" + e.toString());
            }
            RequestBody reqFile4 = RequestBody.create(MediaType.parse("multipart/form-data"), file4);
            image4Files = MultipartBody.Part.createFormData("machine_image_4", file4.getName(), reqFile4);
        }

        //Impresion 6
        if (form.getMachine_image_5() != null) {
            if (!form.getMachine_image_5().equals("")) {
                file5 = new File(form.getMachine_image_5());
            } else {
                file5 = new File("");
            }
        } else {
            file5 = new File("");
        }
        if (file5.exists()) {
            try {
                file5 = new Compressor(context).compressToFile(file5);
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("Error comprimir imagen", "" + e.toString());
            }
            RequestBody reqFile5 = RequestBody.create(MediaType.parse("multipart/form-data"), file5);
            image5Files = MultipartBody.Part.createFormData("machine_image_5", file5.getName(), reqFile5);
        }

        //Impresion 7
        if (form.getMachine_image_6() != null) {
            if (!form.getMachine_image_6().equals("")) {
                file6 = new File(form.getMachine_image_6());
            } else {
                file6 = new File("");
            }
        } else {
            file6 = new File("");
        }
        if (file6.exists()) {
            try {
                file6 = new Compressor(context).compressToFile(file6);
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("Error comprimir imagen", "" + e.toString());
            }
            RequestBody reqFile6 = RequestBody.create(MediaType.parse("multipart/form-data"), file6);
            image6Files = MultipartBody.Part.createFormData("machine_image_6", file6.getName(), reqFile6);
        }

        //Impresion 8
        if (form.getMachine_image_7() != null) {
            if (!form.getMachine_image_7().equals("")) {
                file7 = new File(form.getMachine_image_7());
            } else {
                file7 = new File("");
            }
        } else {
            file7 = new File("");
        }
        if (file7.exists()) {
            try {
                file7 = new Compressor(context).compressToFile(file7);
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("Error comprimir imagen", "" + e.toString());
            }
            RequestBody reqFile7 = RequestBody.create(MediaType.parse("multipart/form-data"), file7);
            image7Files = MultipartBody.Part.createFormData("machine_image_7", file7.getName(), reqFile7);
        }

        //Impresion 9
        if (form.getMachine_image_8() != null) {
            if (!form.getMachine_image_8().equals("")) {
                file8 = new File(form.getMachine_image_8());
            } else {
                file8 = new File("");
            }
        } else {
            file8 = new File("");
        }
        if (file8.exists()) {
            try {
                file8 = new Compressor(context).compressToFile(file8);
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("Error comprimir imagen", "" + e.toString());
            }
            RequestBody reqFile8 = RequestBody.create(MediaType.parse("multipart/form-data"), file8);
            image8Files = MultipartBody.Part.createFormData("machine_image_8", file8.getName(), reqFile8);
        }

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        interceptor.redactHeader("Authorization");
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.addInterceptor(interceptor);

        Retrofit retrofit = new Retrofit.Builder().baseUrl(StaticsValues.url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client.build()).build();

        RetrofitServices retrofitServices = retrofit.create(RetrofitServices.class);
        // The last three slots reuse the first image part
        retrofitServices.sendFormServerImg("Bearer " + token, Integer.parseInt(numInspec), image0Files, image1Files, image2Files, image3Files, image4Files,
                image5Files, image6Files, image7Files, image8Files, image0Files, image0Files, image0Files).enqueue(new Callback<FormSedResponse>() {
            @Override
            public void onResponse(Call<FormSedResponse> call, Response<FormSedResponse> response) {
                mProgressDialog.dismiss();
                // Only a non-null body moves on to closeFormulario; otherwise the chain ends with
                // a log entry and no toast.
                if (response.body() != null) {
                    Toast.makeText(context, "Formulario enviado", Toast.LENGTH_LONG).show();
                    closeFormulario(token, numInspec);
                } else {
                    Log.e("llego", "Vacio");
                }
            }

            @Override
            public void onFailure(Call<FormSedResponse> call, Throwable t) {
                // A failure here shows no toast, unlike in sincAll; only the log records it.
                mProgressDialog.dismiss();
                Log.e("Error", "" + t.toString());
            }
        });

    }

    /**
     * Posts the form's coordinates for the inspection. Only when the reply's message type is
     * "success" does it start the photo upload with the same form.
     */
    private void sendLocation(FormToSend form, String numInspection) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        interceptor.redactHeader("Authorization");
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.addInterceptor(interceptor);

        Retrofit retrofit = new Retrofit.Builder().baseUrl(StaticsValues.url).addConverterFactory(GsonConverterFactory.create()).client(client.build()).build();
        LocationLatLon locationLatLon = new LocationLatLon();
        // getLati and getLongt are copied as they are, so the coordinates must already be on the
        // loaded form.
        locationLatLon.setLat(form.getLati());
        locationLatLon.setLng(form.getLongt());

        String token = SharedPref.getData(context, "token");
        RetrofitServices retrofitServices = retrofit.create(RetrofitServices.class);
        retrofitServices.sendLocation("Bearer " + token, Integer.parseInt(numInspection), locationLatLon).enqueue(new Callback<SuccessLoc>() {
            @Override
            public void onResponse(Call<SuccessLoc> call, Response<SuccessLoc> response) {
                if (response.body() != null) {
                    // getMessage() must be non-null on any returned body. Any type other than
                    // "success" ends the chain silently.
                    if (response.body().getMessage().getType().equals("success")) {
                        sendFormServer(form, numInspection);
                    }
                }
            }

            @Override
            public void onFailure(Call<SuccessLoc> call, Throwable t) {
                Log.e("Error", "" + t.toString());
                Toast.makeText(context, "Sin conexi\u00f3n a internet.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Closes the inspection on the server and reports the outcome to the user by status code.
     */
    private void closeFormulario(String token, final String numInspec) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        interceptor.redactHeader("Authorization");
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.addInterceptor(interceptor);

        Retrofit retrofit = new Retrofit.Builder().baseUrl(StaticsValues.url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client.build()).build();

        RetrofitServices retrofitServices = retrofit.create(RetrofitServices.class);
        retrofitServices.closeInspec("Bearer " + token, Integer.parseInt(numInspec)).enqueue(new Callback<SuccessLoc>() {
            @Override
            public void onResponse(Call<SuccessLoc> call, Response<SuccessLoc> response) {
                // An error status has no body; isSuccessful() lets it reach its message.
                if (response.body() != null || !response.isSuccessful()) {
                    // Only 200 or 201 count as success and call getAccepted() on the activity. Any
                    // other code, including a 202 with a body, gets an error toast; for example, a
                    // 404 shows "Error :404" and a 500 shows the GPS message.
                    if (response.code() == 200 || response.code() == 201) {
                        Toast.makeText(context, "Envio correcto ", Toast.LENGTH_LONG).show();
                        context.getAccepted();

                    } else {
                        if (response.code() == 500) {
                            Toast.makeText(context, "Error al enviar datos GPS", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(context, "Error :" + response.code(), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<SuccessLoc> call, Throwable t) {
                Log.e("Error", "" + t.toString());
                // The raw throwable text is shown to the user here, unlike in the other failure
                // handlers.
                Toast.makeText(context, "Error: " + t.toString(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the filtered rows, so it matches the list that publishResults last installed.
        return listEstados.size();
    }

    @Override
    public Filter getFilter() {
        // A new Filter on each call. It only reads mArrayList, and it writes listEstados only in
        // publishResults.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Lowercased with the default locale, the same way as the fields it is compared
                // with below.
                String charString = charSequence.toString().toLowerCase();
                // Runs on a worker thread, so the result is built apart and listEstados, which the
                // UI thread reads, changes only in publishResults. An empty query restores the
                // full list.
                List<PendingInspection> result;
                if (charString.isEmpty()) {
                    result = mArrayList;
                } else {
                    ArrayList<PendingInspection> filteredList = new ArrayList<>();
                    for (PendingInspection inspection : mArrayList) {
                        String formCode = "" + inspection.getUser_case().getId();
                        String idSolicitud = "" + inspection.getCases().getId();
                        String poliza = inspection.getCases().getPolicy();
                        // This is a substring match against the lowercased user case id, case id
                        // and policy, with the query lowercased too. getPolicy() must be non-null.
                        if (formCode.toLowerCase().contains(charString) || idSolicitud.toLowerCase().contains(charString) || poliza.toLowerCase().contains(charString)) {
                            filteredList.add(inspection);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast needs the result to be an ArrayList. filteredList always is one, but an
                // empty query returns mArrayList, so the list passed to the constructor must be an
                // ArrayList.
                listEstados = (ArrayList<PendingInspection>) filterResults.values;
                // A full refresh, since a filter result can change every row.
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Caches the card's views and reports sync-icon clicks by adapter position.
     */
    public class ListPendientesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected TextView textName;
        protected TextView textPolizaOrder;
        protected TextView textDireccion;
        protected ImageView imgSync;
        private CardView cardView;
        /**
         * The same listener that was passed to the adapter's constructor.
         */
        OnAcceptedListener mOnNoteListener;

        public ListPendientesViewHolder(View v, OnAcceptedListener onNoteListener) {
            super(v);
            textName = v.findViewById(R.id.txvname);
            textDireccion = v.findViewById(R.id.txvdireccion);
            textPolizaOrder = v.findViewById(R.id.txvpoliza);
            cardView = v.findViewById(R.id.card_view);
            imgSync = v.findViewById(R.id.imgsync);

            this.mOnNoteListener = onNoteListener;

            // Both the icon and the root view are routed to onClick below, which acts only when
            // the icon was clicked.
            imgSync.setOnClickListener(this);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == imgSync.getId()) {
                // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) while the layout is
                // being updated, and that value is passed on unchanged.
                mOnNoteListener.onNoteClick(getAdapterPosition());
            }
        }
    }


    /**
     * Receives the adapter position of a tapped sync icon from the view holder.
     */
    public interface OnAcceptedListener {
        void onNoteClick(int position);
    }
}

/*
 * Shows and edits the closing part of an inspection form: seven free-text fields, an address field
 * and a spinner of four final concepts. The values live in a FormToSend held in the form field and
 * are stored in SharedPref under "formsave" plus the inspection id read in onCreateView. Leaving
 * the tab calls saveFormOne, which copies the views into the form and stores it. Selecting the tab
 * reloads the stored form into the field without refilling the views. loadData reloads it after a
 * one-second delay and fills the views through loadInfo. Both saving and filling read views bound
 * in onCreateView, so they need the view to exist.
 */
package com.ixvilix.emaq.Fragments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.ixvilix.emaq.R;
import com.ixvilix.emaq.db.DbInstance;
import com.ixvilix.emaq.db.EmaqDb;
import com.ixvilix.emaq.db.entities.FormToSend;
import com.ixvilix.emaq.utils.SharedPref;

import java.util.ArrayList;
import java.util.List;

public class DetalleCincoFragment extends Fragment {
    private EditText pant5hvida;
    private EditText pant5operador;
    private EditText pant5observa;
    private EditText pant5concrecion;
    private EditText pant5vcomercial;
    private EditText pant5nombre;
    private EditText pant5cedula;
    private Spinner pant5concepto;
    private TextInputLayout pant5Hoja,pant5Opera,pant5observ,pant5name,pant5cedu,pant5valo,pant5concre,pant5address;
    /**
     * Inspection id read once in onCreateView; it is the suffix of the SharedPref key the form is
     * saved and loaded under.
     */
    private String numInspec;
    private ArrayAdapter<String> dataAdapter;
    /**
     * Null until a form is loaded or saveFormOne creates one; loadInfo reads it without a null
     * check, so it needs a loaded or saved form.
     */
    private FormToSend form;
    public DetalleCincoFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detalle_cinco, container, false);
        pant5Hoja = view.findViewById(R.id.txtlhojaequipo);
        pant5Opera = view.findViewById(R.id.txtloperadore);
        pant5observ = view.findViewById(R.id.txtlobserva);
        pant5name = view.findViewById(R.id.txtlnombre);
        pant5cedu = view.findViewById(R.id.txtlcedula);
        pant5valo = view.findViewById(R.id.txtlvalor);
        pant5concre = view.findViewById(R.id.txtlconcrecion);
        pant5address = view.findViewById(R.id.txtaddress);
        numInspec = SharedPref.getData(getContext(), "idinspeccion");
        DbInstance.getInstance();
        pant5hvida = view.findViewById(R.id.pant5hv);
        pant5operador = view.findViewById(R.id.operador);
        pant5observa = view.findViewById(R.id.observacionysug);
        pant5concrecion = view.findViewById(R.id.concentracion);
        pant5vcomercial = view.findViewById(R.id.ednumbre);
        pant5nombre = view.findViewById(R.id.atiende);
        pant5cedula = view.findViewById(R.id.cedula);
        pant5concepto = view.findViewById(R.id.pant5spinner);
        // loadInfo finds the stored concept by matching its text against these entries, so
        // renaming an entry leaves forms saved with the old label unmatched.
        List<String> list = new ArrayList<String>();
        list.add("Asegurable");
        list.add("No asegurable");
        list.add("Asegurable con requisito");
        list.add("No inspeccionada gestion fallida");
        dataAdapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        pant5concepto.setAdapter(dataAdapter);

        return view;
    }

    public void loadData(){
        // Stays null if building or showing the dialog throws; the delayed task checks for null
        // before dismissing.
        ProgressDialog finalMProgressDialog = null;
        try {
            finalMProgressDialog = new ProgressDialog(getActivity());
            finalMProgressDialog.setIndeterminate(true);
            finalMProgressDialog.setMessage("Cargando..");
            finalMProgressDialog.setCancelable(false);
            finalMProgressDialog.show();
        }catch (Exception e){
            Log.e("Error", "" + e.toString());
        }
        // The Runnable can only capture an effectively final local, and finalMProgressDialog is
        // reassigned inside the try, hence this copy.
        ProgressDialog finalMProgressDialog1 = finalMProgressDialog;
        // The Handler is bound to the calling thread's looper, so the delayed task runs back on
        // that thread and may touch the views.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // An empty load leaves form as whatever loadForm returns, and loadInfo
                // dereferences it right after.
                form = SharedPref.loadForm(getActivity(),"formsave" + numInspec);
                loadInfo();
                if (finalMProgressDialog1!=null)
                    finalMProgressDialog1.dismiss();

            }
        },1000);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible is false until the fragment is added and its view shown, so hints that arrive
        // earlier neither save nor reload.
        if (!isVisible()) {
            return;
        }
        if (!isVisibleToUser) {
            // tab deselected: persist the current values
            saveFormOne();

        } else {
            // Only the field is refreshed here; the views keep their current text until loadInfo
            // runs.
            form = SharedPref.loadForm(getActivity(),"formsave" + numInspec);
        }
    }

    public void callSaveForm(){
        saveFormOne();
    }

    /**
     * Fields left blank are stored as "", so a saved form never keeps an older value for a cleared
     * field.
     */
    public void saveFormOne(){
        if (form == null){
            form = new FormToSend();
        }

        if (pant5hvida.getText().toString().equals("")){
            form.setCurriculum_vitae("");
        }else {
            form.setCurriculum_vitae(pant5hvida.getText().toString());
        }

        if (pant5operador.getText().toString().equals("")){
            form.setOperators("");
        }else {
            form.setOperators(pant5operador.getText().toString());
        }

        if (pant5observa.getText().toString().equals("")){
            form.setSuggestions("");
        }else {
            form.setSuggestions(pant5observa.getText().toString());
        }

        if (pant5concrecion.getText().toString().equals("")){
            form.setConcretions_objections("");
        }else {
            form.setConcretions_objections(pant5concrecion.getText().toString());
        }

        if (pant5vcomercial.getText().toString().equals("")){
            form.setCommercial_value("");
        }else {
            form.setCommercial_value(pant5vcomercial.getText().toString());
        }

        if (pant5nombre.getText().toString().equals("")){
            form.setAttends_name("");
        }else {
            form.setAttends_name(pant5nombre.getText().toString());
        }

        if (pant5cedula.getText().toString().equals("")){
            form.setAttends_card_id("");
        }else {
            form.setAttends_card_id(pant5cedula.getText().toString());
        }

        // The address is read through the TextInputLayout's inner EditText, unlike the other
        // fields, which are EditTexts bound directly.
        if (pant5address.getEditText().getText().toString().equals("")){
            form.setAddress_inspection("");
        }else {
            form.setAddress_inspection(pant5address.getEditText().getText().toString());
        }

        // The label text, not its index, is stored; loadInfo maps it back to a position.
        form.setFinal_concept(pant5concepto.getSelectedItem().toString());

        // A failed save is only logged; form still holds the values and the next save retries
        // them.
        try {
            SharedPref.saveForm(getActivity(),"formsave" + numInspec,form);
        }catch (Exception e){
            Log.e("Error", "" + e.toString());
        }
    }

    private void loadInfo() {
        pant5hvida.setText(form.getCurriculum_vitae());
        pant5operador.setText(form.getOperators());
        pant5observa.setText(form.getSuggestions());
        pant5concrecion.setText(form.getConcretions_objections());
        // ArrayAdapter.getPosition returns -1 when the stored text matches none of the four
        // labels.
        pant5concepto.setSelection(dataAdapter.getPosition(form.getFinal_concept()));
        pant5vcomercial.setText(form.getCommercial_value());
        pant5cedula.setText(form.getAttends_card_id());
        pant5nombre.setText(form.getAttends_name());
        pant5address.getEditText().setText(form.getAddress_inspection());
    }

    // loads the stored form from the database and shows it
    @SuppressLint("StaticFieldLeak")
    private class LoadTask extends AsyncTask<Void, Void, Integer> {

        /**
         * The task's own copy of the id, taken at construction, shadows the fragment's field.
         */
        private String numInspec;

        public LoadTask(String numInspec){
            this.numInspec = numInspec;
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            // The query runs off the main thread; when no row exists for the id, the current form
            // is kept as it is.
            FormToSend formToSend = DbInstance.getInstance().formDAO().findByIdNoLive(numInspec);
            if(formToSend != null){
                form = formToSend;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Integer result) {
            // onPostExecute runs on the main thread, so filling the views here is allowed.
            loadInfo();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class SaveTask extends AsyncTask<Void, Void, Integer> {

        private FormToSend form;

        public SaveTask(FormToSend form){
            this.form = form;
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            EmaqDb emaqDb = DbInstance.getInstance();
            // The form passed to the constructor overwrites its matching database row; nothing
            // follows on the main thread.
            emaqDb.formDAO().update(form);
            return null;
        }

        @Override
        protected void onPostExecute(Integer integer) {

        }
    }

}

/*
 * Shows and stores the equipment-detail page of an inspection form, mapping eleven text fields,
 * two switches and a use spinner onto a FormToSend. onCreateView reads the inspection id from
 * preferences and binds every view. That id builds the storage key, "formsave" plus the id, which
 * loadData, saveFormOne and the reload in setUserVisibleHint all share. setUserVisibleHint saves
 * the page when it stops being visible and otherwise reloads the stored form. Two AsyncTask
 * classes do the same load and save against the database DAO instead of preferences.
 */
package com.ixvilix.emaq.Fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.ixvilix.emaq.R;
import com.ixvilix.emaq.db.DbInstance;
import com.ixvilix.emaq.db.entities.FormToSend;
import com.ixvilix.emaq.utils.SharedPref;

import java.util.ArrayList;
import java.util.List;

public class DetalleEquipoFragment extends Fragment  {
    /**
     * Text fields, one per FormToSend string property; they stay null until onCreateView binds
     * them, so every method that reads them needs the view created first.
     */
    private EditText pant1ano, pant1chasis, pant1serial, pant1motor, pant1marca, pant1color,pant1modelo, pant1horome, pant1kilome, pant1placas, pant1politicas;
    /**
     * Switches stored as "1" when checked and "0" otherwise.
     */
    private SwitchCompat pant1mopera,pant1mseguri;
    /**
     * Form shared by the load and save paths; saveFormOne and SaveTask write into it without a
     * null check, so it must be non-null before they run.
     */
    private FormToSend form;
    private Spinner pant1spinner;
    /**
     * Adapter over the nine use labels; loadData also uses it to map a stored label back to a
     * spinner position.
     */
    private ArrayAdapter<String> dataAdapter;
    /**
     * The year, brand, colour and model wrappers carry the error messages set by finishTheForm.
     */
    private TextInputLayout pant1InL,pant1AnoInL, pant1MarcaInL, pant1ColorInL, pant1ModeloInL;
    /**
     * Inspection id appended to "formsave" to form the storage key, e.g. id "42" gives
     * "formsave42"; while it is still null, Java concatenation yields "formsavenull".
     */
    private String numInspec;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_detalle_equipo, container, false);
        // Read before loadData runs, since the storage key depends on it.
        numInspec = SharedPref.getData(getContext(), "idinspeccion");
    pant1ano = view.findViewById(R.id.anofab);
    pant1chasis = view.findViewById(R.id.chasis);
    pant1serial = view.findViewById(R.id.serial);
    pant1motor = view.findViewById(R.id.motor);
    pant1marca = view.findViewById(R.id.marca);
    pant1color = view.findViewById(R.id.color);
    pant1modelo = view.findViewById(R.id.modelo);
    pant1horome = view.findViewById(R.id.horome);
    pant1kilome = view.findViewById(R.id.kilometr);
    pant1placas = view.findViewById(R.id.placs);
    pant1politicas = view.findViewById(R.id.politicasmant);
    pant1spinner= view.findViewById(R.id.pant1spinner);

        // Saved forms store the label text, which loadData matches exactly, so renaming a label
        // leaves older saved values unmatched.
        List<String> list = new ArrayList<String>();
    list.add("Obra Civil");
    list.add("Canteras");
    list.add("Mineria");
    list.add("Agricola");
    list.add("Carretera");
    list.add("Obras Civiles");
    list.add("Renting");
    list.add("Industrial");
    list.add("Otros");

    // simple_spinner_item draws the closed spinner, and the dropdown resource set below draws the
    // open list.
    dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        pant1spinner.setAdapter(dataAdapter);

        pant1InL = view.findViewById(R.id.txtlusoe);
        pant1AnoInL = view.findViewById(R.id.txtlanofab);
        pant1MarcaInL = view.findViewById(R.id.txtlmarca);
        pant1ColorInL = view.findViewById(R.id.txtlcolor);
        pant1ModeloInL = view.findViewById(R.id.txtlmoideloclase);
        pant1mopera = view.findViewById(R.id.switch1);
        pant1mseguri = view.findViewById(R.id.switch3);

        // Runs last because loadData writes into the views and reads the adapter bound above.
        loadData();

        return view;
    }

    /**
     * Puts an error on each empty required field (year, brand, colour, model) and clears it on
     * filled ones; it neither blocks nor returns a result, and text of only spaces counts as
     * filled.
     */
    public void finishTheForm(){

        if(pant1ano.getText().toString().equals("")){
            pant1AnoInL.setError("CAMPO OBLIGATORIO");
        }else{
            // setErrorEnabled(false) removes the message and the space the layout reserves for it.
            pant1AnoInL.setErrorEnabled(false);
        }
        if(pant1marca.getText().toString().equals("")){
            pant1MarcaInL.setError("OBLIGATORIO");
        }else{
            pant1MarcaInL.setErrorEnabled(false);
        }
        if(pant1color.getText().toString().equals("")){
            pant1ColorInL.setError("OBLIGATORIO");
        }else{
            pant1ColorInL.setErrorEnabled(false);
        }
        if(pant1modelo.getText().toString().equals("")){
            pant1ModeloInL.setError("OBLIGATORIO");
        }else{
            pant1ModeloInL.setErrorEnabled(false);
        }


    }

    /**
     * Before onCreateView has run, numInspec is still null, so any reload here reads the key
     * "formsavenull".
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //aqui se va a guardar cuando se hizo el cambio
        if (this.isVisible()) {
            // the fragment is visible and is about to be hidden
            if (!isVisibleToUser) {
                saveFormOne();
            }

        } else if(getActivity() != null){
            // we check that the fragment is NOT visible

            try {
                // Replaces form without refreshing the views; the next saveFormOne overwrites only
                // this page's properties from the views, so the other properties loaded here
                // survive.
                form = SharedPref.loadForm(getActivity(),        "formsave" + numInspec);

            }catch (Exception e){
                // A failed load is only logged, and form keeps its previous value.
                Log.e("Error",""+e.toString());
            }

        }
    }

    /**
     * Copies every view value into form and writes it to preferences under the inspection key.
     * Only this page's properties change, and empty text is stored as "". It needs the views bound
     * and form non-null.
     */
    public void saveFormOne(){
        if(pant1ano.getText().toString().equals("")){
            form.setProduction_year("");
        }else{
            form.setProduction_year(pant1ano.getText().toString());
        }
        if(pant1chasis.getText().toString().equals("")){
            form.setSerial_chassis("");
        }else{
            form.setSerial_chassis(pant1chasis.getText().toString());
        }
        if(pant1serial.getText().toString().equals("")){
            form.setSerial("");
        }else{
            form.setSerial(pant1serial.getText().toString());
        }
        if(pant1motor.getText().toString().equals("")){
            form.setEngine_serial("");
        }else{
            form.setEngine_serial(pant1motor.getText().toString());
        }
        if(pant1marca.getText().toString().equals("")){
            form.setTrademark("");
        }else{
            form.setTrademark(pant1marca.getText().toString());
        }
        if(pant1color.getText().toString().equals("")){
            form.setColour("");
        }else{
            form.setColour(pant1color.getText().toString());
        }
        if(pant1modelo.getText().toString().equals("")){
            form.setModel("");
        }else{
            form.setModel(pant1modelo.getText().toString());
        }
        if(pant1horome.getText().toString().equals("")){
            form.setHorometer("");
        }else{
            form.setHorometer(pant1horome.getText().toString());
        }
        if(pant1kilome.getText().toString().equals("")){
            form.setMileage("");
        }else{
            form.setMileage(pant1kilome.getText().toString());
        }
        if(pant1placas.getText().toString().equals("")){
            form.setPlates("");
        }else{
            form.setPlates(pant1placas.getText().toString());
        }
        if(pant1politicas.getText().toString().equals("")){
            form.setMaintenance_policy("");
        }else{
            form.setMaintenance_policy(pant1politicas.getText().toString());
        }
        // Switch states are stored as strings: checked gives "1", unchecked gives "0".
        if(pant1mopera.isChecked()){
            form.setOperations_manual("1");
        }else{
            form.setOperations_manual("0");
        }
        if(pant1mseguri.isChecked()){
            form.setSafety_manual("1");
        }else{
            form.setSafety_manual("0");
        }
        // Stores the visible label itself, so choosing the third entry stores "Mineria".
        form.setUse(pant1spinner.getSelectedItem().toString());
        // Writes under the same key that loadData and setUserVisibleHint read.
        SharedPref.saveForm(getActivity(),"formsave" + numInspec,form);
    }

    /**
     * Reloads form from preferences and copies each non-null property into its view, so null
     * properties leave a view's current text. Switches are only ever turned on here: a stored "0"
     * leaves a switch as it was.
     */
    private void loadData() {
        form = SharedPref.loadForm(getActivity(), "formsave" + numInspec);
        // With no stored form, the views keep their layout defaults and form stays null.
        if(form!=null){
            if(form.getProduction_year()!=null){
                pant1ano.setText(form.getProduction_year());
            }
            if(form.getSerial_chassis()!=null){
                pant1chasis.setText(form.getSerial_chassis());
            }
            if(form.getSerial()!=null){
                pant1serial.setText(form.getSerial());
            }
            if(form.getEngine_serial()!=null){
                pant1motor.setText(form.getEngine_serial());
            }
            if(form.getTrademark()!=null){
                pant1marca.setText(form.getTrademark());
            }
            if(form.getColour()!=null){
                pant1color.setText(form.getColour());
            }
            if(form.getModel()!=null){
                pant1modelo.setText(form.getModel());
            }
            if(form.getHorometer()!=null){
                pant1horome.setText(form.getHorometer());
            }
            if(form.getMileage()!=null){
                pant1kilome.setText(form.getMileage());
            }
            if(form.getPlates()!=null){
                pant1placas.setText(form.getPlates());
            }
            if(form.getMaintenance_policy()!=null){
                pant1politicas.setText(form.getMaintenance_policy());
            }
            if(form.getOperations_manual()!=null){
                if(form.getOperations_manual().equals("1")) pant1mopera.setChecked(true);
            }
            if(form.getSafety_manual()!=null){
                if(form.getSafety_manual().equals("1")) pant1mseguri.setChecked(true);
            }
            if(form.getUse()!=null){
                // Shows the stored label again; one no longer in the list leaves the spinner as is.
                int use = dataAdapter.getPosition(form.getUse());
                if(use >= 0) pant1spinner.setSelection(use);
            }

        }

    }

    /**
     * Looks up the database row for the given inspection id off the main thread and puts it into
     * form when one exists; if no row is found, the current form is kept.
     */
    private class LoadTask extends AsyncTask<Void, Void, Integer> {
        /**
         * The task's own copy of the id, set by the constructor; it shadows the fragment field of
         * the same name.
         */
        private String numInspec;

        public LoadTask(String numInspec) {
            this.numInspec = numInspec;
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            FormToSend storedForm = DbInstance.getInstance().formDAO().findByIdNoLive(numInspec);
            if (storedForm != null) {
                form = storedForm;
            }
            // The result is not used; onPostExecute ignores it.
            return null;
        }

        @Override
        protected void onPostExecute(Integer result) {
            // onPostExecute runs on the UI thread, where the views may be changed; loadData reads
            // preferences again under the fragment's key and reassigns form.
            loadData();
        }
    }

    /**
     * Fills form from the views the same way saveFormOne does, then saves it with the DAO's update
     * in the background instead of to preferences; it also needs form non-null and the views
     * bound.
     */
    private class SaveTask extends AsyncTask<Void, Void, Integer> {

       @Override
        protected Integer doInBackground(Void... voids) {
           if(pant1ano.getText().toString().equals("")){
               form.setProduction_year("");
           }else{
               form.setProduction_year(pant1ano.getText().toString());
           }
           if(pant1chasis.getText().toString().equals("")){
               form.setSerial_chassis("");
           }else{
               form.setSerial_chassis(pant1chasis.getText().toString());
           }
           if(pant1serial.getText().toString().equals("")){
               form.setSerial("");
           }else{
               form.setSerial(pant1serial.getText().toString());
           }
           if(pant1motor.getText().toString().equals("")){
               form.setEngine_serial("");
           }else{
               form.setEngine_serial(pant1motor.getText().toString());
           }
           if(pant1marca.getText().toString().equals("")){
               form.setTrademark("");
           }else{
               form.setTrademark(pant1marca.getText().toString());
           }
           if(pant1color.getText().toString().equals("")){
               form.setColour("");
           }else{
               form.setColour(pant1color.getText().toString());
           }
           if(pant1modelo.getText().toString().equals("")){
               form.setModel("");
           }else{
               form.setModel(pant1modelo.getText().toString());
           }
           if(pant1horome.getText().toString().equals("")){
               form.setHorometer("");
           }else{
               form.setHorometer(pant1horome.getText().toString());
           }
           if(pant1kilome.getText().toString().equals("")){
               form.setMileage("");
           }else{
               form.setMileage(pant1kilome.getText().toString());
           }

           if(pant1placas.getText().toString().equals("")){
               form.setPlates("");
           }else{
               form.setPlates(pant1placas.getText().toString());
           }
           if(pant1politicas.getText().toString().equals("")){
               form.setMaintenance_policy("");
           }else{
               form.setMaintenance_policy(pant1politicas.getText().toString());
           }
           if(pant1mopera.isChecked()){
               form.setOperations_manual("1");
           }else{
               form.setOperations_manual("0");
           }
           if(pant1mseguri.isChecked()){
               form.setSafety_manual("1");
           }else{
               form.setSafety_manual("0");
           }
           // Uses the same label mapping as saveFormOne, storing the selected spinner text.
           form.setUse(pant1spinner.getSelectedItem().toString());

        // Runs inside doInBackground, so the database write stays off the main thread.
        DbInstance.getInstance().formDAO().update(form);
        return null;
        }

        @Override
        protected void onPostExecute(Integer integer) {

        }
    }



}

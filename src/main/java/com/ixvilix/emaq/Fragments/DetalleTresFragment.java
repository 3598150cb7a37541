/*
 * Shows and edits a nine-item safety checklist for the inspection whose id SharedPref holds. Each
 * item is a switch, a free-text observation and a Bueno/Regular/Malo state spinner. onCreateView
 * binds the widgets with text and spinner disabled, wires each switch to enable or disable its
 * pair, gives all spinners one shared adapter, and observes the inspection's stored rows so
 * loadInfoSaved can fill the form. When the fragment stops being visible to the user,
 * setUserVisibleHint calls saveInfo, which turns the items into rows with ids 1 to 9 and replaces
 * the stored rows on a background thread. Saving and loading both depend on the items keeping one
 * fixed order.
 */
package com.ixvilix.emaq.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.ixvilix.emaq.R;
import com.ixvilix.emaq.db.DbInstance;
import com.ixvilix.emaq.db.EmaqDb;
import com.ixvilix.emaq.db.entities.SafetyList;
import com.ixvilix.emaq.utils.SharedPref;

import java.util.ArrayList;
import java.util.List;

/**
 * A Fragment whose form state lives only in its views until saveInfo writes it to the database.
 */
public class DetalleTresFragment extends Fragment{
    /**
     * Inspection number read from SharedPref in onCreateView. It is the key passed to findById and
     * deleteFromId, and, parsed as an int, the patent id of every saved row.
     */
    private String numInspec;
    /**
     * Observation fields, one per checklist item. Each is editable only while its item's switch is
     * on.
     */
    private EditText pant3extintor,pant3pitor,pant3pito,pant3sinturon,pant3gps,pant3vigilancia,
            pant3alarma,pant3video,pant3incendio;
    /**
     * State spinners, one per item, all fed by the same adapter. Position 0 is the placeholder
     * "Estado".
     */
    private Spinner pant3extintorsp,pant3pitorsp,pant3pitosp,pant3sinturonsp,pant3gpssp,pant3vigilanciasp,
            pant3alarmasp,pant3videosp,pant3incendiosp;
    /**
     * Switches marking whether each item applies. pant3incendios is bound to sitch1, and sitch2 to
     * sitch9 go to the other items in declaration order.
     */
    private SwitchCompat pant3extintors,pant3pitors,pant3pitos,pant3sinturons,pant3gpss,pant3vigilancias,
            pant3alarmas,pant3videos,pant3incendios;
    /**
     * Shared by all nine spinners and also used by loadInfoSaved to turn a saved state string back
     * into a spinner position, so it must exist before rows are loaded.
     */
    private ArrayAdapter<String> dataAdapter;
    /**
     * listCheckSafe holds the rows last delivered by the database observer. listCheckSafeSave
     * holds the rows built by the latest saveInfo call and is read by that call's background
     * thread.
     */
    private List<SafetyList> listCheckSafe,listCheckSafeSave;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, as a Fragment must; the container attaches the returned view
        // itself.
        View vistaa= inflater.inflate(R.layout.fragment_detalle_tres,container,false);
        //obtenemos el id seleccionado, que es el numero de inspeccion
        numInspec = SharedPref.getIdSelected(getContext());
        //instanciamos la base de datos
        EmaqDb database = DbInstance.getInstance();
        // Every observation field starts disabled. It is enabled only by a switch click or by
        // loadInfoSaved for a row saved as checked.
        pant3extintor=vistaa.findViewById(R.id.extintobserva);
        pant3extintor.setEnabled(false);
        pant3pitor=vistaa.findViewById(R.id.pitoobserva);
        pant3pitor.setEnabled(false);
        pant3pito=vistaa.findViewById(R.id.pito);
        pant3pito.setEnabled(false);
        pant3sinturon=vistaa.findViewById(R.id.cinturonobserva);
        pant3sinturon.setEnabled(false);
        pant3gps=vistaa.findViewById(R.id.gpsobserva);
        pant3gps.setEnabled(false);
        pant3vigilancia=vistaa.findViewById(R.id.observavigilan);
        pant3vigilancia.setEnabled(false);
        pant3alarma=vistaa.findViewById(R.id.alarma);
        pant3alarma.setEnabled(false);
        pant3video=vistaa.findViewById(R.id.video);
        pant3video.setEnabled(false);
        pant3incendio=vistaa.findViewById(R.id.incendio);
        pant3incendio.setEnabled(false);

        // Switches stay enabled so the user can turn items on. sitch1 belongs to the pant3incendio
        // item, which is saved last as id 9.
        pant3extintors=vistaa.findViewById(R.id.sitch2);
        pant3pitors=vistaa.findViewById(R.id.sitch3);
        pant3pitos=vistaa.findViewById(R.id.sitch4);
        pant3sinturons=vistaa.findViewById(R.id.sitch5);
        pant3gpss=vistaa.findViewById(R.id.sitch6);
        pant3vigilancias=vistaa.findViewById(R.id.sitch7);
        pant3alarmas=vistaa.findViewById(R.id.sitch8);
        pant3videos=vistaa.findViewById(R.id.sitch9);
        pant3incendios=vistaa.findViewById(R.id.sitch1);

        // Spinners start disabled like the text fields, and they show position 0 once the adapter
        // below is set.
        pant3extintorsp=vistaa.findViewById(R.id.estate2);
        pant3extintorsp.setEnabled(false);
        pant3pitorsp=vistaa.findViewById(R.id.estate3);
        pant3pitorsp.setEnabled(false);
        pant3pitosp=vistaa.findViewById(R.id.estate4);
        pant3pitosp.setEnabled(false);
        pant3sinturonsp=vistaa.findViewById(R.id.estate5);
        pant3sinturonsp.setEnabled(false);
        pant3gpssp=vistaa.findViewById(R.id.estate6);
        pant3gpssp.setEnabled(false);
        pant3vigilanciasp=vistaa.findViewById(R.id.estate7);
        pant3vigilanciasp.setEnabled(false);
        pant3alarmasp=vistaa.findViewById(R.id.estate8);
        pant3alarmasp.setEnabled(false);
        pant3videosp=vistaa.findViewById(R.id.estate9);
        pant3videosp.setEnabled(false);
        pant3incendiosp=vistaa.findViewById(R.id.estate1);
        pant3incendiosp.setEnabled(false);

        // This is a click listener, not a checked-change listener, so only user taps run it, and
        // the setChecked calls in loadInfoSaved never clear loaded text. By the time onClick runs,
        // the switch has already toggled, so isChecked gives the new state.
        pant3extintors.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pant3extintors.isChecked() == true){
                    // Turning an item on starts it fresh, with empty text and the "Estado"
                    // placeholder. If the placeholder is left unchanged, saveInfo stores it as
                    // "Bueno".
                    pant3extintor.setText("");
                    pant3extintorsp.setSelection(0);
                    pant3extintor.setEnabled(true);
                    pant3extintorsp.setEnabled(true);
                }else{

                    // Turning an item off only disables its widgets. The typed text and chosen
                    // state remain and are still saved, with cheked set to 0.
                    pant3extintor.setEnabled(false);
                    pant3extintorsp.setEnabled(false);
                }
            }
        });
        // The second item follows the same pattern, as does each listener after it: switching on
        // clears and enables, switching off only disables.
        pant3pitors.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pant3pitors.isChecked() == true){
                    pant3pitor.setText("");
                    pant3pitorsp.setSelection(0);
                    pant3pitor.setEnabled(true);
                    pant3pitorsp.setEnabled(true);
                }else{
                    pant3pitor.setEnabled(false);
                    pant3pitorsp.setEnabled(false);
                }
            }
        });
        pant3pitos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pant3pitos.isChecked() == true){
                    pant3pito.setText("");
                    pant3pitosp.setSelection(0);
                    pant3pito.setEnabled(true);
                    pant3pitosp.setEnabled(true);
                }else{
                    pant3pito.setEnabled(false);
                    pant3pitosp.setEnabled(false);
                }
            }
        });
        pant3sinturons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pant3sinturons.isChecked() == true){
                    pant3sinturon.setText("");
                    pant3sinturonsp.setSelection(0);
                    pant3sinturon.setEnabled(true);
                    pant3sinturonsp.setEnabled(true);
                }else{
                    pant3sinturon.setEnabled(false);
                    pant3sinturonsp.setEnabled(false);
                }
            }
        });
        pant3gpss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pant3gpss.isChecked() == true){
                    pant3gps.setText("");
                    pant3gpssp.setSelection(0);
                    pant3gps.setEnabled(true);
                    pant3gpssp.setEnabled(true);
                }else{
                    pant3gps.setEnabled(false);
                    pant3gpssp.setEnabled(false);
                }
            }
        });
        pant3vigilancias.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pant3vigilancias.isChecked() == true){
                    pant3vigilancia.setText("");
                    pant3vigilanciasp.setSelection(0);
                    pant3vigilancia.setEnabled(true);
                    pant3vigilanciasp.setEnabled(true);
                }else{
                    pant3vigilancia.setEnabled(false);
                    pant3vigilanciasp.setEnabled(false);
                }
            }
        });
        pant3alarmas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pant3alarmas.isChecked() == true){
                    pant3alarma.setText("");
                    pant3alarmasp.setSelection(0);
                    pant3alarma.setEnabled(true);
                    pant3alarmasp.setEnabled(true);
                }else{
                    pant3alarma.setEnabled(false);
                    pant3alarmasp.setEnabled(false);
                }
            }
        });
        pant3videos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pant3videos.isChecked() == true){
                    pant3video.setText("");
                    pant3videosp.setSelection(0);
                    pant3video.setEnabled(true);
                    pant3videosp.setEnabled(true);
                }else{
                    pant3video.setEnabled(false);
                    pant3videosp.setEnabled(false);
                }
            }
        });
        pant3incendios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pant3incendios.isChecked() == true){
                    pant3incendio.setText("");
                    pant3incendiosp.setSelection(0);
                    pant3incendio.setEnabled(true);
                    pant3incendiosp.setEnabled(true);
                }else{
                    pant3incendio.setEnabled(false);
                    pant3incendiosp.setEnabled(false);
                }
            }
        });

        // Order matters here. Index 0 is the placeholder that the switch listeners reset to and
        // that saveInfo maps to "Bueno". getPosition returns these indexes; for example, "Regular"
        // gives 2 and "Malo" gives 3.
        List<String> opciones = new ArrayList<String>();
        opciones.add("Estado");
        opciones.add("Bueno");
        opciones.add("Regular");
        opciones.add("Malo");
        // One adapter instance is enough because the spinners only read from it.
        dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, opciones);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        pant3extintorsp.setAdapter(dataAdapter);
        pant3pitorsp.setAdapter(dataAdapter);
        pant3pitosp.setAdapter(dataAdapter);
        pant3sinturonsp.setAdapter(dataAdapter);
        pant3gpssp.setAdapter(dataAdapter);
        pant3vigilanciasp.setAdapter(dataAdapter);
        pant3alarmasp.setAdapter(dataAdapter);
        pant3videosp.setAdapter(dataAdapter);
        pant3incendiosp.setAdapter(dataAdapter);

        // The adapter must already be set on the spinners before this observer is registered,
        // because loadInfoSaved uses dataAdapter.getPosition to find the saved state. A null or
        // empty result leaves the defaults: all fields disabled and every spinner on "Estado".
        // Bound to the view's lifecycle, so a view the pager destroys takes its observer with it.
        database.safetyListDAO().findById(numInspec).observe(getViewLifecycleOwner(), new Observer<List<SafetyList>>() {
            @Override
            public void onChanged(List<SafetyList> safetyLists) {
                // Null and empty results are ignored and leave the form as it is. Every later
                // non-empty emission fills the form from the stored values again.
                if(safetyLists != null){
                    if(safetyLists.size()>0){
                        listCheckSafe = safetyLists;
                        // Kept in a field because loadInfoSaved takes no arguments and reads the
                        // rows from here.
                        loadInfoSaved();
                    }
                }
            }
        });
        return vistaa;
    }

    //cuando el fragment deja de estar visible se guardan los datos
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is true only while the fragment is added and its view is shown. Combined
        // with a false hint, it catches a visible page being hidden, so saveInfo runs only with a
        // created view and is skipped for hints given before the view exists.
        if ((isVisible()) && (!isVisibleToUser)) {
            saveInfo();
        }
    }

    //aqui se guardaran todos los datos en la lista
    public void saveInfo(){
        // Builds the nine rows in the fixed item order. Ids 1 to 9 correspond to the indexes 0 to
        // 8 that loadInfoSaved reads.
        listCheckSafeSave = new ArrayList<>();
        SafetyList ms = new SafetyList();
        // The pant3extintor item is always row id 1.
        ms.setId(1);
        // Integer.parseInt throws NumberFormatException if numInspec is null or not a decimal
        // integer, so saving needs a numeric inspection id. The same parse is repeated for each
        // row.
        ms.setPatentId(Integer.parseInt(numInspec));
        ms.setObservation(pant3extintor.getText().toString());
        //si no se selecciono una opcion, se toma como bueno
        if ((pant3extintorsp.getSelectedItem().toString().equals("Estado"))) {
            ms.setState("Bueno");
        } else {
            ms.setState(pant3extintorsp.getSelectedItem().toString());
        }
        // The switch state is stored as 1 or 0 because loadInfoSaved compares getCheked with 1.
        if (pant3extintors.isChecked() == true){
            ms.setCheked(1);
        }else{
            ms.setCheked(0);
        }

        // Rows 2 to 9 repeat the same mapping for the remaining items in declaration order, ending
        // with pant3incendio as id 9.
        SafetyList ms2 = new SafetyList();
        ms2.setId(2);
        ms2.setPatentId(Integer.parseInt(numInspec));
        ms2.setObservation(pant3pitor.getText().toString());
        if ((pant3pitorsp.getSelectedItem().toString().equals("Estado"))) {
            ms2.setState("Bueno");
        } else {
            ms2.setState(pant3pitorsp.getSelectedItem().toString());
        }
        if (pant3pitors.isChecked() == true){
            ms2.setCheked(1);
        }else{
            ms2.setCheked(0);
        }

        SafetyList ms3 = new SafetyList();
        ms3.setId(3);
        ms3.setPatentId(Integer.parseInt(numInspec));
        ms3.setObservation(pant3pito.getText().toString());
        if ((pant3pitosp.getSelectedItem().toString().equals("Estado"))) {
            ms3.setState("Bueno");
        } else {
            ms3.setState(pant3pitosp.getSelectedItem().toString());
        }
        if (pant3pitos.isChecked() == true){
            ms3.setCheked(1);
        }else{
            ms3.setCheked(0);
        }

        SafetyList ms4 = new SafetyList();
        ms4.setId(4);
        ms4.setPatentId(Integer.parseInt(numInspec));
        ms4.setObservation(pant3sinturon.getText().toString());
        if ((pant3sinturonsp.getSelectedItem().toString().equals("Estado"))) {
            ms4.setState("Bueno");
        } else {
            ms4.setState(pant3sinturonsp.getSelectedItem().toString());
        }
        if (pant3sinturons.isChecked() == true){
            ms4.setCheked(1);
        }else{
            ms4.setCheked(0);
        }

        SafetyList ms5 = new SafetyList();
        ms5.setId(5);
        ms5.setPatentId(Integer.parseInt(numInspec));
        ms5.setObservation(pant3gps.getText().toString());
        if ((pant3gpssp.getSelectedItem().toString().equals("Estado"))) {
            ms5.setState("Bueno");
        } else {
            ms5.setState(pant3gpssp.getSelectedItem().toString());
        }
        if (pant3gpss.isChecked() == true){
            ms5.setCheked(1);
        }else{
            ms5.setCheked(0);
        }

        SafetyList ms6 = new SafetyList();
        ms6.setId(6);
        ms6.setPatentId(Integer.parseInt(numInspec));
        ms6.setObservation(pant3vigilancia.getText().toString());
        if ((pant3vigilanciasp.getSelectedItem().toString().equals("Estado"))) {
            ms6.setState("Bueno");
        } else {
            ms6.setState(pant3vigilanciasp.getSelectedItem().toString());
        }
        if (pant3vigilancias.isChecked() == true){
            ms6.setCheked(1);
        }else{
            ms6.setCheked(0);
        }

        SafetyList ms7 = new SafetyList();
        ms7.setId(7);
        ms7.setPatentId(Integer.parseInt(numInspec));
        ms7.setObservation(pant3alarma.getText().toString());
        if ((pant3alarmasp.getSelectedItem().toString().equals("Estado"))) {
            ms7.setState("Bueno");
        } else {
            ms7.setState(pant3alarmasp.getSelectedItem().toString());
        }
        if (pant3alarmas.isChecked() == true){
            ms7.setCheked(1);
        }else{
            ms7.setCheked(0);
        }

        SafetyList ms8 = new SafetyList();
        ms8.setId(8);
        ms8.setPatentId(Integer.parseInt(numInspec));
        ms8.setObservation(pant3video.getText().toString());
        if ((pant3videosp.getSelectedItem().toString().equals("Estado"))) {
            ms8.setState("Bueno");
        } else {
            ms8.setState(pant3videosp.getSelectedItem().toString());
        }
        if (pant3videos.isChecked() == true){
            ms8.setCheked(1);
        }else{
            ms8.setCheked(0);
        }

        SafetyList ms9 = new SafetyList();
        ms9.setId(9);
        ms9.setPatentId(Integer.parseInt(numInspec));
        ms9.setObservation(pant3incendio.getText().toString());
        if ((pant3incendiosp.getSelectedItem().toString().equals("Estado"))) {
            ms9.setState("Bueno");
        } else {
            ms9.setState(pant3incendiosp.getSelectedItem().toString());
        }
        if (pant3incendios.isChecked() == true){
            ms9.setCheked(1);
        }else{
            ms9.setCheked(0);
        }

        // The rows are added in id order, 1 to 9.
        listCheckSafeSave.add(ms);
        listCheckSafeSave.add(ms2);
        listCheckSafeSave.add(ms3);
        listCheckSafeSave.add(ms4);
        listCheckSafeSave.add(ms5);
        listCheckSafeSave.add(ms6);
        listCheckSafeSave.add(ms7);
        listCheckSafeSave.add(ms8);
        listCheckSafeSave.add(ms9);

        // The database work runs on a new thread to keep it off the UI thread. Every widget value
        // was copied into the rows above, so the thread touches no views.
        Thread hilo = new Thread() {
            @Override
            public  void  run () {
                EmaqDb database = DbInstance.getInstance();
                // The delete runs before the insert on the same thread, so the two calls never
                // overlap or run in the opposite order.
                database.safetyListDAO().deleteFromId(numInspec);
                // The anonymous thread reads the listCheckSafeSave field when it runs, not when it
                // was created.
                database.safetyListDAO().insert(listCheckSafeSave);
            }
        };
        hilo.start();
    }

    /**
     * Copies the observed rows back into the form. Index i is read as the item saved with id i+1,
     * so this relies on the rows arriving in that order and on there being at least nine of them.
     * get(1) through get(8) throw IndexOutOfBoundsException on a shorter list.
     */
    public void loadInfoSaved() {

        // Only an empty list is excluded here, as the observer already does.
        if (listCheckSafe.size() > 0) {
            pant3extintor.setText(listCheckSafe.get(0).getObservation());
            // Turns the saved state string back into a spinner index. A row saved from the
            // placeholder holds "Bueno", so it comes back at position 1, not 0.
            pant3extintorsp.setSelection(dataAdapter.getPosition(listCheckSafe.get(0).getState()));
            // A checked row re-enables its text and spinner. setChecked does not fire the click
            // listener, so the loaded text is kept.
            if (listCheckSafe.get(0).getCheked()==1){
                pant3extintors.setChecked(true);
                pant3extintor.setEnabled(true);
                pant3extintorsp.setEnabled(true);
            }else {
                pant3extintors.setChecked(false);
            }

            // Items two to nine follow the same steps, reading indexes 1 to 8.
            pant3pitor.setText(listCheckSafe.get(1).getObservation());
            pant3pitorsp.setSelection(dataAdapter.getPosition(listCheckSafe.get(1).getState()));
            if (listCheckSafe.get(1).getCheked()==1){
                pant3pitors.setChecked(true);
                pant3pitor.setEnabled(true);
                pant3pitorsp.setEnabled(true);
            }else {
                pant3pitors.setChecked(false);
            }

            pant3pito.setText(listCheckSafe.get(2).getObservation());
            pant3pitosp.setSelection(dataAdapter.getPosition(listCheckSafe.get(2).getState()));
            if (listCheckSafe.get(2).getCheked()==1){
                pant3pitos.setChecked(true);
                pant3pito.setEnabled(true);
                pant3pitosp.setEnabled(true);
            }else {
                pant3pitos.setChecked(false);
            }

            pant3sinturon.setText(listCheckSafe.get(3).getObservation());
            pant3sinturonsp.setSelection(dataAdapter.getPosition(listCheckSafe.get(3).getState()));
            if (listCheckSafe.get(3).getCheked()==1){
                pant3sinturons.setChecked(true);
                pant3sinturon.setEnabled(true);
                pant3sinturonsp.setEnabled(true);
            }else {
                pant3sinturons.setChecked(false);
            }

            pant3gps.setText(listCheckSafe.get(4).getObservation());
            pant3gpssp.setSelection(dataAdapter.getPosition(listCheckSafe.get(4).getState()));
            if (listCheckSafe.get(4).getCheked()==1){
                pant3gpss.setChecked(true);
                pant3gps.setEnabled(true);
                pant3gpssp.setEnabled(true);
            }else {
                pant3gpss.setChecked(false);
            }

            pant3vigilancia.setText(listCheckSafe.get(5).getObservation());
            pant3vigilanciasp.setSelection(dataAdapter.getPosition(listCheckSafe.get(5).getState()));
            if (listCheckSafe.get(5).getCheked()==1){
                pant3vigilancias.setChecked(true);
                pant3vigilancia.setEnabled(true);
                pant3vigilanciasp.setEnabled(true);
            }else {
                pant3vigilancias.setChecked(false);
            }

            pant3alarma.setText(listCheckSafe.get(6).getObservation());
            pant3alarmasp.setSelection(dataAdapter.getPosition(listCheckSafe.get(6).getState()));
            if (listCheckSafe.get(6).getCheked()==1){
                pant3alarmas.setChecked(true);
                pant3alarma.setEnabled(true);
                pant3alarmasp.setEnabled(true);
            }else {
                pant3alarmas.setChecked(false);
            }

            pant3video.setText(listCheckSafe.get(7).getObservation());
            pant3videosp.setSelection(dataAdapter.getPosition(listCheckSafe.get(7).getState()));
            if (listCheckSafe.get(7).getCheked()==1){
                pant3videos.setChecked(true);
                pant3video.setEnabled(true);
                pant3videosp.setEnabled(true);
            }else {
                pant3videos.setChecked(false);
            }

            // The last index, 8, is the pant3incendio item, saved with id 9 and controlled by
            // switch sitch1.
            pant3incendio.setText(listCheckSafe.get(8).getObservation());
            pant3incendiosp.setSelection(dataAdapter.getPosition(listCheckSafe.get(8).getState()));
            if (listCheckSafe.get(8).getCheked()==1){
                pant3incendios.setChecked(true);
                pant3incendio.setEnabled(true);
                pant3incendiosp.setEnabled(true);
            }else {
                pant3incendios.setChecked(false);
            }

          }
        }
}

/*
 * Shows the checklist of the selected inspection in a RecyclerView. onCreateView finds the
 * selected inspection among the inspections cached in SharedPref and takes its machine's checklist
 * template. It then starts LoadTask, which reads the rows stored for that id in the background
 * and, when there are none, builds fresh rows from the template. The rows are held in alist and
 * given to AdapterCheckList. Leaving the tab writes alist back by deleting the inspection's stored
 * rows and inserting the current list.
 */
package com.ixvilix.emaq.Fragments;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvilix.emaq.Adapters.AdapterCheckList;
import com.ixvilix.emaq.R;
import com.ixvilix.emaq.db.DbInstance;
import com.ixvilix.emaq.db.EmaqDb;
import com.ixvilix.emaq.db.entities.ObjCheckList;
import com.ixvilix.emaq.models.Checklist;
import com.ixvilix.emaq.models.PendingInspection;
import com.ixvilix.emaq.utils.SharedPref;

import java.util.ArrayList;
import java.util.List;

public class DetalleDosFragment extends Fragment {
    private RecyclerView recyclerView;
    private String numInspec;
    /**
     * Null until LoadTask sets it; the same list object is given to the adapter and later to
     * SaveTaskList.
     */
    private List<ObjCheckList> alist;

    public DetalleDosFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detalle_dos, container, false);
        recyclerView = view.findViewById(R.id.recycler_checklist);
        // Kept when no cached inspection matches or reading fails; its machine is then null, so
        // LoadTask gets no template.
        PendingInspection pendingInspection = new PendingInspection();
        String idInspec = SharedPref.getIdSelected(getContext());
        try {
            ArrayList<PendingInspection> alist = (ArrayList<PendingInspection>) SharedPref.getPreferenceObjectInspections(getContext(),"inspections");
            for (PendingInspection pendingInsp: alist) {
                // Ids are compared as strings and the loop does not stop at a hit, so the last
                // match wins.
                if (("" + pendingInsp.getId()).equals(idInspec)) {
                    pendingInspection = pendingInsp;
                }

            }
            Log.e("Entro", "aca");
        }catch (Exception e){
            Log.e("Error", "" + e.toString());
        }
        numInspec = idInspec;
        // Without the inspection there is no template: the rows stored for the selected id load,
        // or none.
        LoadTask loadTask = new LoadTask(idInspec, pendingInspection.getMachine() == null ? null
                : pendingInspection.getMachine().getType().getGroup().getChecklists());
        loadTask.execute();
        return view;
    }

    /**
     * Runs from onPostExecute once alist is set; each call builds a new adapter over the current
     * list.
     */
    public void createRecyclerView(){
        AdapterCheckList adapterCheckList = new AdapterCheckList(alist, getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapterCheckList);
    }

    public void createListNew(ArrayList<Checklist> obj){
        alist = new ArrayList<>();
        if(obj!=null) {
            for (int i = 0; i < obj.size(); i++) {
                ObjCheckList item = new ObjCheckList();
                // The selected id must be a decimal integer; Integer.parseInt throws
                // NumberFormatException otherwise, inside the background task.
                item.setParentId(Integer.parseInt(numInspec));
                item.setDescripcion(obj.get(i).getName());
                // New rows start with quantity and state "0" and checkstatus 2. When obj is null,
                // alist is left empty.
                item.setCantidad("0");
                item.setEstado("0");
                item.setCheckstatus(2);
                // The template's own checklist id is kept on each row.
                item.setIdCheck(obj.get(i).getId());
                alist.add(item);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisible()) {
            return;
        }
        // The save is handed the list that alist refers to when the tab is left. Before the load
        // has set it there is nothing to save, and the stored rows stay.
        if (!isVisibleToUser && alist != null) {
            // tab deselected: persist the checklist
            new SaveTaskList(alist, numInspec).execute();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class LoadTask extends AsyncTask<Void, Void, Integer> {

        private String numInspec;
        private ArrayList<Checklist> obj;

        public LoadTask(String numInspec, ArrayList<Checklist> obj){
            this.numInspec = numInspec;
            this.obj = obj;
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            // Stored rows win when there is at least one. For example, 3 stored rows are shown as
            // they are, while 0 stored rows with a 5-item template give 5 new rows.
            List<ObjCheckList> storedRows = DbInstance.getInstance().listDAO().findByIdNoLive(numInspec);
            if(storedRows != null){
                if(storedRows.size()<=0) {
                    createListNew(obj);
                }else{
                    alist = storedRows;
                }
            }else {
                createListNew(obj);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Integer result) {
            // On the main thread, after alist is set in the background, so the adapter never sees
            // a null list.
            createRecyclerView();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private static class SaveTaskList extends AsyncTask<Void, Void, Integer> {

        private List<ObjCheckList> listCheck;
        private String idParent;
        public SaveTaskList(List<ObjCheckList> list, String idParent){
            this.listCheck = list;
            this.idParent = idParent;
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            EmaqDb emaqDb = DbInstance.getInstance();
            // Deleting before inserting makes each save replace the stored rows. Saving 5 rows
            // twice leaves 5 rows, not 10.
            emaqDb.listDAO().deleteFromId(idParent);
            emaqDb.listDAO().insert(listCheck);
            return null;
        }

        @Override
        protected void onPostExecute(Integer integer) {

        }
    }
}

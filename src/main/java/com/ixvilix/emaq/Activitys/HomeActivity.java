/*
 * Shows the signed-in user's inspections, switching between a pending list and an accepted list
 * according to the "pant" shared preference ("0" for pending, "1" for accepted). getPending
 * fetches pending inspections over Retrofit, and accepting or rejecting one goes through
 * acceptRejectInspec, which drops it from the list when the server answers. The accepted list
 * needs two steps in order: loadSync first reads local sync records into syncObjects on a
 * background thread, then calls getAccepted, which merges those records into the server list.
 * getAccepted caches the server list in shared preferences and shows that cached list when the
 * request fails. The navigation drawer, pull-to-refresh, onResume and the search box all branch on
 * the same "pant" value, so they always act on whichever list is showing.
 */
package com.ixvilix.emaq.Activitys;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.ixvilix.emaq.Adapters.AdapterAccept;
import com.ixvilix.emaq.Adapters.AdapterPendientes;
import com.ixvilix.emaq.R;
import com.ixvilix.emaq.db.DbInstance;
import com.ixvilix.emaq.db.EmaqDb;
import com.ixvilix.emaq.db.entities.Safeties;
import com.ixvilix.emaq.db.entities.SyncObject;
import com.ixvilix.emaq.models.Cases;
import com.ixvilix.emaq.models.Checklist;
import com.ixvilix.emaq.models.Group;
import com.ixvilix.emaq.models.Machine;
import com.ixvilix.emaq.models.MessageReponse;
import com.ixvilix.emaq.models.PendingInspection;
import com.ixvilix.emaq.models.ResponseAceptedInspections;
import com.ixvilix.emaq.models.Statuses;
import com.ixvilix.emaq.models.Type;
import com.ixvilix.emaq.models.UserCase;
import com.ixvilix.emaq.server.RetrofitServices;
import com.ixvilix.emaq.server.StaticsValues;
import com.ixvilix.emaq.utils.SharedPref;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Serves as its own drawer listener and as the click listener for both adapters, so taps on list
 * rows come back into onNoteClick here.
 */
public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, AdapterPendientes.OnPendingListener, AdapterAccept.OnAcceptedListener {

    NavigationView navigationView;
    RecyclerView recyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Both adapters are replaced by new instances each time data arrives, so these fields always
     * point at the adapter built for the latest list; the search filter and acceptRejectInspec
     * depend on that.
     */
    AdapterPendientes adapterPending;
    AdapterAccept adapterAccepted;
    private SearchView searchView;
    /**
     * These are the lists behind the two adapters; acceptRejectInspec removes rows from
     * pendingInspec by position, so it must be the same list object the current adapterPending was
     * built with.
     */
    private List<PendingInspection> pendingInspec, acceptInspec;
    /**
     * Read once in onCreate and sent as a Bearer header on every request; logging out empties the
     * stored value but this field keeps its old value until the activity is finished.
     */
    private String token;
    /**
     * Copies of this, used inside Retrofit callbacks where this would refer to the anonymous
     * callback rather than the activity.
     */
    AdapterAccept.OnAcceptedListener onAcceptedListener;
    AdapterPendientes.OnPendingListener onPendingListener;
    /**
     * Filled by loadSync before getAccepted runs; getAccepted reads it in both its success and
     * failure paths to set each inspection's sync flag.
     */
    List<SyncObject> syncObjects;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        onAcceptedListener=this;
        onPendingListener=this;

        DrawerLayout drawer = findViewById(R.id.drawer);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this,
                drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();


        navigationView=findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The token and user name come from shared preferences written elsewhere; the name and the
        // version string fill the two text views in the drawer header.
        token = SharedPref.getData(this, "token");
        String name = SharedPref.getData(this, "nameuser");
        View hView =  navigationView.getHeaderView(0);
        TextView texto1 = hView.findViewById(R.id.texto1);
        TextView texto2 = hView.findViewById(R.id.texto2);
        texto2.setText(getString(R.string.version));
        texto1.setText(name);
        new deleteListCheck();

        mSwipeRefreshLayout=findViewById(R.id.swipe_refresh);
        recyclerView = findViewById(R.id.recycler_pendientes);

        // Starts both adapters on empty lists so the RecyclerView has an adapter before any
        // response arrives; no data is loaded here because onResume, which runs right after
        // onCreate, starts the first load.
        pendingInspec = new ArrayList<>();
        acceptInspec = new ArrayList<>();
        adapterPending = new AdapterPendientes(this, pendingInspec,this);
        adapterAccepted = new AdapterAccept(this, acceptInspec, this);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapterPending);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorBlue,
                R.color.colorWite,
                R.color.colorPrimaryDark);
        // Reloads whichever list "pant" selects and also re-checks the matching drawer item; any
        // other stored value does nothing.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(SharedPref.getData(HomeActivity.this,"pant").equals("0")) {
                    navigationView.setCheckedItem(R.id.ins_pend);
                    getPending();
                }else  if(SharedPref.getData(HomeActivity.this,"pant").equals("1")) {
                    navigationView.setCheckedItem(R.id.ins_pend_acep);
                    new loadSync().execute();
                }

                // Turns the swipe spinner off at once, since the request itself is asynchronous
                // and shows its own progress dialog.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first start, so the list shown always
        // matches the last screen chosen in the drawer; for example a stored "1" goes through
        // loadSync and then getAccepted.
        if(SharedPref.getData(this,"pant").equals("0")) {
            navigationView.setCheckedItem(R.id.ins_pend);
            getPending();
        }else  if(SharedPref.getData(this,"pant").equals("1")) {
            navigationView.setCheckedItem(R.id.ins_pend_acep);
            new loadSync().execute();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        int itemId = item.getItemId();
        // The two list items store the new screen in "pant" before loading, so later refreshes,
        // resumes and searches follow the same list.
        if (itemId == R.id.ins_pend) {
            SharedPref.saveData(this,"pant", "0");
            getPending();
        } else if (itemId == R.id.ins_pend_acep) {
            SharedPref.saveData(this,"pant", "1");
            new loadSync().execute();
        } else if (itemId == R.id.nav_send) {
            SharedPref.saveData(this,"pant", "0");
            SharedPref.saveData(this,"token", "");
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else if (itemId == R.id.check_map) {
            startActivity(new Intent(this, MapsActivity.class));
        }

        // The drawer is closed after every item, including the ones that start another activity.
        DrawerLayout drawer = findViewById(R.id.drawer);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // Wires the search view to this activity's searchable configuration and lets it take the
        // full toolbar width.
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchViewItem = menu.findItem(R.id.search);
        searchView = (SearchView) searchViewItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Each submitted or typed query is sent to the filter of the adapter for the list
                // currently chosen by "pant"; returning false keeps the search view's default
                // handling.
                if(SharedPref.getData(HomeActivity.this,"pant").equals("0")) {
                    adapterPending.getFilter().filter(s);
                }else  if(SharedPref.getData(HomeActivity.this,"pant").equals("1")) {
                    adapterAccepted.getFilter().filter(s);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if(SharedPref.getData(HomeActivity.this,"pant").equals("0")) {
                    adapterPending.getFilter().filter(s);
                }else  if(SharedPref.getData(HomeActivity.this,"pant").equals("1")) {
                    adapterAccepted.getFilter().filter(s);
                }
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back only toggles the drawer and super is never called, so the back button opens or
        // closes the drawer instead of leaving the activity.
        DrawerLayout drawer = findViewById(R.id.drawer);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            drawer.openDrawer(GravityCompat.START);
        }
    }

    /**
     * Requires syncObjects to be set first; loadSync ensures this by calling this method from
     * onPostExecute. A non-cancelable progress dialog blocks the screen until either callback
     * dismisses it.
     */
    public  void getAccepted(){
        final ProgressDialog mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setMessage("Cargando..");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        // Builds a fresh OkHttp client and Retrofit instance for this call, logging full request
        // and response bodies.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.addInterceptor(interceptor);


        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(StaticsValues.url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client.build())
                .build();
        RetrofitServices service = retrofit.create(RetrofitServices.class);
        Call<ResponseAceptedInspections> call = service.acceptedervice("Bearer "+token);
        call.enqueue(new Callback<ResponseAceptedInspections>() {
            @Override
            public void onResponse(Call<ResponseAceptedInspections> call, Response<ResponseAceptedInspections> response) {
                mProgressDialog.dismiss();
                // A null body, as Retrofit returns for a non-success HTTP status, leaves the list
                // and cache unchanged and only dismisses the dialog.
                if(response.body() != null){
                    // Clears the cached list before the size check, so an empty server answer also
                    // leaves the cache empty.
                    SharedPref.setPreferenceObject(HomeActivity.this, "", "inspections");
                    if(response.body().getInspections().size()>0){

                        // The response carries records, machine images and safeties once for the
                        // whole reply; each inspection gets a reference to the same shared lists
                        // so the accepted adapter can read them per item.
                        for(PendingInspection inspection : response.body().getInspections()){
                            inspection.setRecords(response.body().getRecords());
                            inspection.setMachine_images(response.body().getMachine_images());
                            inspection.setSafeties(response.body().getSafeties());
                        }

                        // Caches the enriched list under "inspections" so onFailure can show it
                        // offline.
                        SharedPref.setPreferenceObject(HomeActivity.this, response.body().getInspections(), "inspections");
                        Log.e("llegan", ""+syncObjects.toString());
                        acceptInspec = response.body().getInspections();

                        // Copy the local sync state onto each inspection by its user case id
                        for(int i=0; i<acceptInspec.size();i++) {
                            acceptInspec.get(i).setSync(0);
                            for(int j=0;j<syncObjects.size();j++){
                                if(acceptInspec.get(i).getUser_case().getId() == syncObjects.get(j).getIdParent()){
                                    acceptInspec.get(i).setSync(syncObjects.get(j).getSync());
                                }
                            }
                        }

                        // A new adapter is set rather than notifying the old one, because
                        // acceptInspec now refers to a different list object.
                        adapterAccepted=new AdapterAccept(HomeActivity.this, acceptInspec,onAcceptedListener);
                        recyclerView.setAdapter(adapterAccepted);
                    }else{
                        SharedPref.setPreferenceObject(HomeActivity.this, "", "inspections");
                        acceptInspec = new ArrayList<>();
                        adapterAccepted=new AdapterAccept(HomeActivity.this, acceptInspec,onAcceptedListener);
                        recyclerView.setAdapter(adapterAccepted);
                        Toast.makeText(HomeActivity.this, "No hay inspecciones aceptadas",Toast.LENGTH_SHORT).show();
                    }


                }
            }

            @Override
            public void onFailure(Call<ResponseAceptedInspections> call, Throwable t) {
                try {
                    // Falls back to the list cached by a previous successful call; if reading or
                    // casting it throws, the screen shows an empty list instead.
                    acceptInspec = (ArrayList<PendingInspection>) SharedPref.getPreferenceObjectInspections(HomeActivity.this, "inspections");

                    Log.e("Entro", "aca");
                }catch (Exception e){
                    acceptInspec = new ArrayList<>();
                    Log.e("Error", ""+e.toString());
                }



                // A null result from the cache, for example before any successful call has been
                // cached, also ends in an empty list.
                if(acceptInspec != null) {
                    if(acceptInspec.size()>0){
                        // Same merge as the success path, applied to the cached list. An empty
                        // cached list shows an empty accepted list.
                        for(int i=0; i<acceptInspec.size();i++) {
                            acceptInspec.get(i).setSync(0);
                            for(int j=0;j<syncObjects.size();j++){
                                if(acceptInspec.get(i).getUser_case().getId() == syncObjects.get(j).getIdParent()){
                                    acceptInspec.get(i).setSync(syncObjects.get(j).getSync());
                                }
                            }
                        }
                        adapterAccepted = new AdapterAccept(HomeActivity.this, acceptInspec, onAcceptedListener);
                        recyclerView.setAdapter(adapterAccepted);
                    }else{
                        adapterAccepted = new AdapterAccept(HomeActivity.this, acceptInspec, onAcceptedListener);
                        recyclerView.setAdapter(adapterAccepted);
                    }
                }else{
                    acceptInspec = new ArrayList<>();
                    adapterAccepted=new AdapterAccept(HomeActivity.this, acceptInspec,onAcceptedListener);
                    recyclerView.setAdapter(adapterAccepted);
                }





                Log.e("Error Fragment", ""+t.toString());

                // The dialog is dismissed only after the adapter is replaced, so the user does not
                // see the old list between the two steps.
                mProgressDialog.dismiss();
            }
        });
    }
    /**
     * Loads pending inspections with the same Retrofit setup as getAccepted, and it does not
     * depend on syncObjects.
     */
    public void getPending(){
        final ProgressDialog mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setMessage("Cargando..");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.addInterceptor(interceptor);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(StaticsValues.url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client.build())
                .build();
        RetrofitServices service = retrofit.create(RetrofitServices.class);
        Call<List<PendingInspection>> call = service.pendienteService("Bearer "+token);
        call.enqueue(new Callback<List<PendingInspection>>() {
            @Override
            public void onResponse(Call<List<PendingInspection>> call, Response<List<PendingInspection>> response) {
                mProgressDialog.dismiss();
                // As in getAccepted, a null body leaves the current list on screen; an empty body
                // shows an empty list and a toast.
                if(response.body() != null){
                    if(response.body().size()>0){
                        pendingInspec = response.body();
                        adapterPending=new AdapterPendientes(HomeActivity.this, pendingInspec,onPendingListener);
                        recyclerView.setAdapter(adapterPending);
                    }else{
                        pendingInspec = new ArrayList<>();
                        adapterPending=new AdapterPendientes(HomeActivity.this, pendingInspec,onPendingListener);
                        Toast.makeText(HomeActivity.this, "No hay inspecciones pendientes",Toast.LENGTH_SHORT).show();
                        recyclerView.setAdapter(adapterPending);
                    }


                }
            }

            @Override
            public void onFailure(Call<List<PendingInspection>> call, Throwable t) {
                // Any network failure clears the pending list instead of keeping the previous
                // rows.
                pendingInspec = new ArrayList<>();
                adapterPending=new AdapterPendientes(HomeActivity.this, pendingInspec,onPendingListener);
                Toast.makeText(HomeActivity.this, "Verifica tu internet",Toast.LENGTH_SHORT).show();
                recyclerView.setAdapter(adapterPending);
                Log.e("Error Fragment", ""+t.toString());

                mProgressDialog.dismiss();
            }
        });
    }

    /**
     * Sends status, either "Accepted" or "Rejected" from onNoteClick, with the user case id of the
     * tapped inspection; position indexes pendingInspec as it was when the row was tapped.
     */
    public  void acceptRejectInspec(String status, PendingInspection pendingInspection, int position){
        final ProgressDialog mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setMessage("Cargando..");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.addInterceptor(interceptor);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(StaticsValues.url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client.build())
                .build();
        RetrofitServices service = retrofit.create(RetrofitServices.class);
        Call<MessageReponse> call = service.confirmService("Bearer "+token,status,pendingInspection.getUser_case().getId());
        call.enqueue(new Callback<MessageReponse>() {
            @Override
            public void onResponse(Call<MessageReponse> call, Response<MessageReponse> response) {
                mProgressDialog.dismiss();
                // On a reply with a body, shows the server's message text and removes the row
                // locally instead of reloading, so the pending list loses that one row without
                // another request.
                if(response.body() != null){
                    Toast.makeText(HomeActivity.this, response.body().getMessage().getText(), Toast.LENGTH_LONG).show();
                    pendingInspec.remove(position);
                    adapterPending.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<MessageReponse> call, Throwable t) {
                // On failure the row stays in the list, so the user can tap it again.
                Toast.makeText(HomeActivity.this, "Sin Conexion a internet.", Toast.LENGTH_LONG).show();
                mProgressDialog.dismiss();
            }
        });
    }

    /**
     * Replaces the local inspection tables with the given inspections and safeties. Static, so it
     * holds no reference to the activity.
     */
    private static class InsertInspeccion extends AsyncTask<Void, Void, Integer> {
        private ArrayList<PendingInspection> pendingInspection;
        private ArrayList<Safeties> safeties;

        public InsertInspeccion(ArrayList<PendingInspection> pendingInspection, ArrayList<Safeties> safeties) {
            this.pendingInspection = pendingInspection;
            this.safeties = safeties;
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            // Clears the nine tables first, then inserts all inspections and safeties in bulk
            // before the nested rows, so no rows from an earlier run stay behind.
            EmaqDb emaqDb = DbInstance.getInstance();
            emaqDb.checkListDAO().deleteAll();
            emaqDb.groupDAO().deleteAll();
            emaqDb.typeDAO().deleteAll();
            emaqDb.machineDAO().deleteAll();
            emaqDb.safetiesDAO().deleteAll();
            emaqDb.casesDAO().deleteAll();
            emaqDb.userCaseDAO().deleteAll();
            emaqDb.statusesDAO().deleteAll();
            emaqDb.inspeccionDAO().deleteAll();
            emaqDb.inspeccionDAO().insert(pendingInspection);
            emaqDb.safetiesDAO().insert(safeties);

            // Walks each inspection's nested objects, setting each child's foreign key to its
            // parent's id: machine to inspection id, type to machine id, group to type id, every
            // checklist to group id, and cases, user case and statuses to inspection id.
            for (int i = 0; i < pendingInspection.size(); i++) {
                try {
                    Machine machine = pendingInspection.get(i).getMachine();
                    machine.setId_fk_machine(pendingInspection.get(i).getId());
                    emaqDb.machineDAO().insert(machine);

                    Type type = pendingInspection.get(i).getMachine().getType();
                    type.setId_fk_type(pendingInspection.get(i).getMachine().getId());
                    emaqDb.typeDAO().insert(type);

                    Group group = pendingInspection.get(i).getMachine().getType().getGroup();
                    group.setId_fk_group(pendingInspection.get(i).getMachine().getType().getId());
                    emaqDb.groupDAO().insert(group);

                    ArrayList<Checklist> checklist = pendingInspection.get(i).getMachine().getType().getGroup().getChecklists();
                    for ( Checklist check : checklist) {
                        check.setId_fk_checklist(pendingInspection.get(i).getMachine().getType().getGroup().getId());
                    }
                    emaqDb.checkListDAO().insert(checklist);
                    Cases cases = pendingInspection.get(i).getCases();
                    cases.setId_fk_cases(pendingInspection.get(i).getId());
                    emaqDb.casesDAO().insert(cases);

                    UserCase userCase = pendingInspection.get(i).getUser_case();
                    userCase.setId_fk_usercase(pendingInspection.get(i).getId());
                    emaqDb.userCaseDAO().insert(userCase);

                    Statuses statuses = pendingInspection.get(i).getStatuses();
                    statuses.setId_fk_statuses(pendingInspection.get(i).getId());
                    emaqDb.statusesDAO().insert(statuses);
                } catch (Exception e) {
                    Log.e("Error", e.toString() + "");
                }
            }


            return null;
        }

        @Override
        protected void onPostExecute(Integer integer) {

        }
    }

    @Override
    public void onNoteClick(int position) {

    }

    @Override
    public void onNoteClick(int position, Boolean accept) {
        if(accept)
            acceptRejectInspec("Accepted",pendingInspec.get(position),position);
        else
            acceptRejectInspec("Rejected",pendingInspec.get(position),position);
    }

    /**
     * Not static so that doInBackground can write the activity's syncObjects field. The database
     * read happens off the main thread, and onPostExecute runs on the main thread afterward, which
     * makes this the required step before getAccepted.
     */
    private   class loadSync extends AsyncTask<Void, Void, Integer> {

        @Override
        protected Integer doInBackground(Void... voids) {
            syncObjects = new ArrayList<>();
            EmaqDb emaqDb = DbInstance.getInstance();
            syncObjects = emaqDb.syncDAO().findAll();


            return null;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            getAccepted();
        }
    }

    /**
     * Deletes every row from the table behind listDAO on a background thread and logs when done.
     */
    private static class deleteListCheck extends AsyncTask<Void, Void, Integer> {

        public deleteListCheck() {
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            EmaqDb emaqDb = DbInstance.getInstance();
            emaqDb.listDAO().deleteAll();
            return null;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            Log.e("eliminado","listcheck");
        }
    }
}

/*
 * Collects up to nine inspection photos for one inspection id read from shared preferences, and
 * keeps their file paths in a FormToSend that is loaded from and saved back to SharedPref under
 * "formsave" plus that id. Tapping a slot records its number in imgShow and opens a chooser. The
 * camera route writes to a fixed FileProvider file, and onActivityResult hands it to loadImages,
 * whose background saveImage copies it into the app's external Pictures folder. Gallery picks only
 * store their MediaStore path. EasyWayLocation fills lat and longi, and tapping the second slot
 * posts them to the server with Retrofit.
 */
package com.ixvilix.emaq.Fragments;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.example.easywaylocation.EasyWayLocation;
import com.example.easywaylocation.Listener;
import com.ixvilix.emaq.R;
import com.ixvilix.emaq.db.DbInstance;
import com.ixvilix.emaq.db.EmaqDb;
import com.ixvilix.emaq.db.entities.FormToSend;
import com.ixvilix.emaq.models.LocationLatLon;
import com.ixvilix.emaq.models.SuccessLoc;
import com.ixvilix.emaq.server.RetrofitServices;
import com.ixvilix.emaq.server.StaticsValues;
import com.ixvilix.emaq.utils.GetImageThumbnail;
import com.ixvilix.emaq.utils.SharedPref;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements the EasyWayLocation Listener so that currentLocation can feed lat and longi; the
 * location object is built in onCreateView with this fragment as its listener.
 */
public class DetalleCuatroFragment extends Fragment implements Listener {

    /**
     * Must equal the authority of the app's FileProvider, because getUriForFile in
     * dispatchTakePictureIntent looks the provider up by this string.
     */
    private static final String AUTHORITY = "com.ixvilix.emaq.provider";
    /**
     * Subfolder of the internal files directory where the camera writes its full-size shot before
     * saveImage copies it.
     */
    private static final String PHOTOS = "photos";
    /**
     * Used both as the permission request code and as the activity request code for the camera, so
     * onRequestPermissionsResult and onActivityResult both branch on it; it must differ from
     * SELECT_FILE.
     */
    private int REQUEST_CAMERA = 0;
    /**
     * Shared by the storage permission request and the gallery pick, in the same way as
     * REQUEST_CAMERA.
     */
    private int SELECT_FILE = 1;
    /**
     * Slot number, 1 to 9, set in selectImage and read later by loadImages and loadFromGalery to
     * choose which view and form field get the picture; it must keep its value until the result
     * arrives.
     */
    private int imgShow;
    /**
     * One file name for every camera shot, so each capture replaces the previous one; the copy
     * kept per slot is made by saveImage.
     */
    private static final String FILENAME = "CameraContentDemo.jpg";
    private File output = null;
    /**
     * Content URI of output, handed to the camera and read again by onActivityResult and
     * saveImage, so it must stay set between dispatchTakePictureIntent and those calls.
     */
    private Uri outputUri = null;
    /**
     * Holds the image paths and coordinates; it is loaded in onCreateView and setUserVisibleHint
     * and must be non-null before any slot handler or loadInfoSaved runs, since they call its
     * setters and getters directly.
     */
    private FormToSend form;

    private String token;
    private String numInspec;
    private ImageView img1,img2,img3,img4,img5,img6,img7,img8,img9;

    //para obtener ubi gps
    private EasyWayLocation easyWayLocation;
    private boolean startEasyLoc = false;
    /**
     * A value of 0.0 means no position yet; the second slot's handler and currentLocation both
     * treat zero as missing.
     */
    private Double lat = 0.0, longi = 0.0;
    private Integer gpsResponse = 0;

    /**
     * Base name, inspection id plus slot, set in loadImages and read by saveImage on its
     * background thread when it names the copied file.
     */
    private String nameImages;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_detalle_cuatro, container, false);

        // The inspection id; it forms the preference key for the form, the image file names and
        // the integer path argument of the location call.
        numInspec= SharedPref.getData(getContext(),"idinspeccion");

        DbInstance.getInstance();
        token=SharedPref.getData(getContext(),"token");

        // The nine slot views map one to one onto machine_image_0 through machine_image_8, slot n
        // using field n minus 1.
        img1 = rootView.findViewById(R.id.img1);
        img2 = rootView.findViewById(R.id.img2);
        img3 = rootView.findViewById(R.id.img3);
        img4 = rootView.findViewById(R.id.img4);
        img5 = rootView.findViewById(R.id.img5);
        img6 = rootView.findViewById(R.id.img6);
        img7 = rootView.findViewById(R.id.img7);
        img8 = rootView.findViewById(R.id.img8);
        img9 = rootView.findViewById(R.id.img9);

        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage(1);
            }
        });

        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser dialog is shown first and stays up while the coordinates below are
                // resolved and sent.
                selectImage(2);
                // Coordinates already stored by currentLocation are sent as they are; otherwise
                // the last known position is read directly from LocationManager.
                if(lat!=0 && longi!=0){
                    sendLocation();
                }else
                {
                    try{
                        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
                        // With neither fine nor coarse location granted, the thrown exception goes
                        // to the catch below and the user sees the GPS toast.
                        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){throw new Exception("GPS No Detectado");}
                        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        // The network provider is the fallback when GPS has no cached position; if
                        // both give null, reading the latitude throws and ends in the same catch.
                        if (location==null){
                            location=locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        }

                        lat = location.getLatitude();
                        longi = location.getLongitude();
                        // A position with a zero coordinate is treated like no position, matching
                        // the rule in currentLocation.
                        if (lat!=0 && longi!=0){sendLocation();}else {throw new Exception("GPS No Detectado");}
                    }catch (Exception e){
                        try{
                            Toast.makeText(getContext(),"GPS No Detectado" , Toast.LENGTH_LONG).show();
                            Log.e("Error",""+e.toString());
                        }catch (Exception ex){ Log.e("Error",""+ex.toString());}
                    }
                }

            }
        });

        img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage(3);
            }
        });
        img4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage(4);
            }
        });
        img5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage(5);
            }
        });
        img6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage(6);
            }
        });img7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage(7);
            }
        });img8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage(8);
            }
        });img9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage(9);
            }
        });


        // Restores earlier choices for this inspection, for example under the key "formsave42" for
        // id 42, before loadInfoSaved paints the thumbnails from it.
        form = SharedPref.loadForm(getActivity(),"formsave" + numInspec);
        loadInfoSaved();

        //ubi pera obtener información
        easyWayLocation = new EasyWayLocation(getContext(), false, this);
        // Updates start only when fine location is already granted; this class makes no location
        // permission request of its own.
        if (permissionIsGranted())
            doLocationWork();

        return rootView;

    }

    /**
     * Builds a new Retrofit client on each call, logging full bodies, and posts the current lat
     * and longi for the inspection; the coordinates are copied into form before the request, so
     * they are kept whatever the server answers.
     */
    private void sendLocation() {
        //logger
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        //cliente
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(logging);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(StaticsValues.url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();
        RetrofitServices apiService =  retrofit.create(RetrofitServices.class);

        LocationLatLon data = new LocationLatLon();

        data.setLat(lat);
        data.setLng(longi);
        form.setLati(lat);
        form.setLongt(longi);


        // numInspec must parse as a decimal integer, or Integer.parseInt throws before anything is
        // queued; the token goes out as a Bearer header.
        Call<SuccessLoc> call = apiService.sendLocation("Bearer "+token,Integer.parseInt(numInspec),data);
        call.enqueue(new Callback<SuccessLoc>() {
            @Override
            public void onResponse(Call<SuccessLoc> call, Response<SuccessLoc> response) {
                // An error status has no body; isSuccessful() lets it reach its message. Toasts sit
                // in try blocks because the callback may arrive after the fragment has left its
                // context.
                if(response.body()!=null || !response.isSuccessful()){

                    // Here the body is non-null, because the outer check lets a null body through
                    // only for unsuccessful responses, so getMessage is reached with a body
                    // present.
                    if(response.code()==200 || response.code()==201){
                        try{
                            Toast.makeText(getContext(),"Lat : "+String.valueOf(lat)+" Long: "+String.valueOf(longi) , Toast.LENGTH_LONG).show();
                        }catch (Exception e){ Log.e("Error",""+e.toString());}
                        if(response.body().getMessage().getType().equals("success")){
                            Log.e("llego","data");
                        }
                    }else if(response.code()==500){
                        try{
                            Toast.makeText(getContext(),"Error al enviar datos GPS" , Toast.LENGTH_LONG).show();
                        }catch (Exception e){ Log.e("Error",""+e.toString());}

                    }else{
                        try{
                            Toast.makeText(getContext(),"Error :"+response.code() , Toast.LENGTH_LONG).show();
                        }catch (Exception e){ Log.e("Error",""+e.toString());}

                    }


                }
            }

            @Override
            public void onFailure(Call<SuccessLoc> call, Throwable t) {
                Log.e("Error",""+t.toString());
                // On a network failure the coordinates are written to form again; they were
                // already set before enqueue, so form holds them either way.
                form.setLati(lat);
                form.setLongt(longi);
            }
        });
    }


    /**
     * Records the slot first, then shows a three-item chooser; the choice is matched by its label,
     * so changing an item in the array also requires the comparison strings to change.
     */
    private void selectImage(int img) {
          imgShow= img;
        final CharSequence[] items = {"Tomar Foto", "Seleccione Foto", "Cancelar"};

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Seleccione una opcion");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Tomar Foto")) {
                    try{
                        // Without camera permission the request is made and
                        // onRequestPermissionsResult opens the camera once granted; imgShow keeps
                        // the slot meanwhile.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
                        } else {
                            dispatchTakePictureIntent();
                        }
                    }catch (IOException e) {
                        Log.e("Error",""+e.toString());
                        e.printStackTrace();
                    }
                } else if (items[item].equals("Seleccione Foto")) {

                    // The gallery route needs both storage permissions and asks for both together
                    // under SELECT_FILE.
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions( new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, SELECT_FILE);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, SELECT_FILE);
                    }
                } else if (items[item].equals("Cancelar")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Prepares the photos folder, removes any earlier shot and gives the camera a FileProvider URI
     * to write into; the result returns to onActivityResult under REQUEST_CAMERA. getUriForFile
     * throws if the file lies outside the provider's configured paths.
     */
    private void dispatchTakePictureIntent() throws IOException {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Context context = getContext();
        String path = context.getFilesDir() + "/" + PHOTOS;
        File directory = new File(path);

        output = new File(directory, FILENAME);
        // An existing file from an earlier capture is removed; when none exists the folder may not
        // exist yet, so it is created instead.
        if (output.exists()) {
            output.delete();
        } else {
            output.getParentFile().mkdirs();
        }
        outputUri = FileProvider.getUriForFile(context, AUTHORITY, output);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        // The write grant has to reach the camera app. From Lollipop the flag alone carries it. On
        // Jelly Bean the URI is also put in ClipData so the flag applies to it. On older versions
        // the grant goes to each activity that can handle the intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            intent.setClipData(ClipData.newUri(context.getContentResolver(), "A photo", outputUri));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                context.grantUriPermission(packageName, outputUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Only the first grant result is checked; for the storage request that is
     * WRITE_EXTERNAL_STORAGE, the first of the two permissions asked for.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    dispatchTakePictureIntent();
                } catch (Exception e) {
                    Log.e("Error",""+e.toString());
                }
            } else {
                Toast.makeText(getActivity(), "Cámara permiso denegado", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == SELECT_FILE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Opens the gallery right after the grant, with the same intent as selectImage.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), SELECT_FILE);
            } else {
                Toast.makeText(getActivity(), "Almacenamiento permiso denegado", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or gallery result changes nothing, so the slot keeps its previous
        // picture and path.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                // If the thumbnail cannot be read, bitmap stays null; loadImages still records the
                // path and starts the copy, and setImageBitmap(null) clears the slot view.
                Bitmap bitmap = null;
                GetImageThumbnail thumbnail = new GetImageThumbnail();
                try {
                    bitmap = thumbnail.getThumbnail(outputUri, getContext());
                } catch (FileNotFoundException e) {
                    Log.e("NO FOUND",""+e.toString());
                } catch (IOException e) {
                    e.printStackTrace();
                }catch (Exception e){
                    e.printStackTrace();
                }
                loadImages(bitmap);
            } else if (requestCode == SELECT_FILE) {
                //archivo seleccionado
                Uri fileRoute = data.getData();
                loadFromGalery(fileRoute);
            }
        }
        // Request code 5 is passed on to easyWayLocation with any result code, outside the
        // RESULT_OK check.
        if (requestCode == 5) {
            easyWayLocation.onActivityResult(resultCode);
        }
    }

    /**
     * Checks fine location only; coarse-only access returns false, so in that case doLocationWork
     * is not reached from onCreateView.
     */
    public boolean permissionIsGranted() {
        return ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void doLocationWork() {
        // The flag stops startLocation from running twice; currentLocation clears it after ending
        // updates, so a later call may start them again.
        if (!startEasyLoc) {
            startEasyLoc = true;
            easyWayLocation.startLocation();
        }
    }

    @Override
    public void locationOn() {

    }

    @Override
    public void currentLocation(Location location) {
        // A position with either coordinate exactly 0.0 is ignored and updates go on; the first
        // other position is stored and ends updates, so lat and longi hold one reading rather than
        // a stream.
        if (location.getLatitude()==0.0 || location.getLongitude()==0.0){
        }else {
            gpsResponse=3;
            easyWayLocation.endUpdates();
            startEasyLoc=false;
            lat= location.getLatitude();
            longi=location.getLongitude();
        }
    }

    @Override
    public void locationCancelled() {

    }


    /**
     * Writes the bitmap as JPEG at quality 70 into parent under fileName, replacing any file of
     * that name, and creates parent first if needed; the Uri is built only for the log line.
     */
    private void createDirectoryAndSaveFile(File parent, Bitmap imageToSave, String fileName)  throws IOException{

        parent.mkdirs();
        File file = new File(parent, fileName);
        if (file.exists())
            file.delete();
        Uri photo = Uri.fromFile(file);
        FileOutputStream out = new FileOutputStream(file);
        imageToSave.compress(Bitmap.CompressFormat.JPEG, 70, out);
        out.flush();
        out.close();

        Log.e("Error", "Saved img "+photo.toString() );
    }

    /**
     * Names the copy after the inspection and slot, stores its future path in form, shows the
     * bitmap and starts saveImage. With numInspec "42" and slot 3, nameImages is "42-3" and
     * machine_image_2 becomes the Pictures path ending in "42-3.jpg". The path is stored before
     * the file exists, since saveImage writes it afterwards on a background thread. A slot number
     * outside 1 to 9 does nothing.
     */
    public void loadImages(Bitmap bitmap) {

        if(imgShow==1){
            String photoPath;
            nameImages = numInspec+"-1";
            photoPath = getFilePath( nameImages + ".jpg");
            form.setMachine_image_0(photoPath);
            img1.setImageBitmap(bitmap);
            // saveImage reads outputUri and nameImages when it runs, so both must stay unchanged
            // until it finishes.
            new saveImage().execute();
        }else if(imgShow==2){
            String photoPath;
            nameImages = numInspec+"-2";
            photoPath = getFilePath( nameImages + ".jpg");
            form.setMachine_image_1(photoPath);
            img2.setImageBitmap(bitmap);
            new saveImage().execute();
        }
        else if(imgShow==3){
            String photoPath;
            nameImages = numInspec+"-3";
            photoPath = getFilePath( nameImages + ".jpg");
            form.setMachine_image_2(photoPath);
            img3.setImageBitmap(bitmap);
            new saveImage().execute();
        }
        else if(imgShow==4){
            String photoPath;
            nameImages = numInspec+"-4";
            photoPath = getFilePath( nameImages + ".jpg");
            form.setMachine_image_3(photoPath);
            img4.setImageBitmap(bitmap);
            new saveImage().execute();
        }
        else if(imgShow==5){
            String photoPath;
            nameImages = numInspec+"-5";
            photoPath = getFilePath( nameImages + ".jpg");
            form.setMachine_image_4(photoPath);
            img5.setImageBitmap(bitmap);
            new saveImage().execute();
        }
        else if(imgShow==6){
            String photoPath;
            nameImages = numInspec+"-6";
            photoPath = getFilePath( nameImages + ".jpg");
            form.setMachine_image_5(photoPath);
            img6.setImageBitmap(bitmap);
            new saveImage().execute();
        }
        else if(imgShow==7){
            String photoPath;
            nameImages = numInspec+"-7";
            photoPath = getFilePath( nameImages + ".jpg");
            form.setMachine_image_6(photoPath);
            img7.setImageBitmap(bitmap);
            new saveImage().execute();
        }
        else if(imgShow==8){
            String photoPath;
            nameImages = numInspec+"-8";
            photoPath = getFilePath( nameImages + ".jpg");
            form.setMachine_image_7(photoPath);
            img8.setImageBitmap(bitmap);
            new saveImage().execute();
        }
        else if(imgShow==9){
            String photoPath;
            nameImages = numInspec+"-9";
            photoPath = getFilePath( nameImages + ".jpg");
            form.setMachine_image_8(photoPath);
            img9.setImageBitmap(bitmap);
            new saveImage().execute();
        }



    }

    /**
     * Gallery picks are not copied. The form stores the path the MediaStore DATA column reports,
     * and saveImage is not started.
     */
    public void loadFromGalery(Uri selectedImage){
        // Get the path from the Uri
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        // A null cursor, an empty cursor or a missing DATA column each leave imgDecodableString
        // null.
        Cursor cursor = getContext().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
        String imgDecodableString = null;
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            if (cursor.moveToFirst() && columnIndex != -1) {
                imgDecodableString = cursor.getString(columnIndex);
            }
            cursor.close();
        }
        // A picked item that gives no path leaves the slot as it is.
        if (imgDecodableString == null) {
            return;
        }

        GetImageThumbnail thumbnail = new GetImageThumbnail();
        // The raw path becomes a file URI for the thumbnail reader; a failed read leaves bitmap
        // null, which clears the slot view while the path is still stored.
        Uri photo = Uri.parse( "file://" + imgDecodableString );
        Bitmap bitmap = null;

        try {
            bitmap = thumbnail.getThumbnail(photo, getContext());
        } catch (Exception e) {
            Log.e("Error",""+e.toString());
        }
        // Same slot mapping as loadImages: slot n sets machine_image_ with index n minus 1.
        if(imgShow==1){
            form.setMachine_image_0(imgDecodableString);
            img1.setImageBitmap(bitmap);
        }else if(imgShow==2){
            form.setMachine_image_1(imgDecodableString);
            img2.setImageBitmap(bitmap);
        }
        else if(imgShow==3){
            form.setMachine_image_2(imgDecodableString);
            img3.setImageBitmap(bitmap);
        }
        else if(imgShow==4){
            form.setMachine_image_3(imgDecodableString);
            img4.setImageBitmap(bitmap);
        }
        else if(imgShow==5){
            form.setMachine_image_4(imgDecodableString);
            img5.setImageBitmap(bitmap);
        }
        else if(imgShow==6){
            form.setMachine_image_5(imgDecodableString);
            img6.setImageBitmap(bitmap);
        }
        else if(imgShow==7){
            form.setMachine_image_6(imgDecodableString);
            img7.setImageBitmap(bitmap);
        }
        else if(imgShow==8){
            form.setMachine_image_7(imgDecodableString);
            img8.setImageBitmap(bitmap);
        }
        else if(imgShow==9){
            form.setMachine_image_8(imgDecodableString);
            img9.setImageBitmap(bitmap);
        }

    }



    /**
     * Repaints each slot whose stored path is not null; if reading its thumbnail throws, the
     * R.drawable.image placeholder is shown, and slots with null paths keep what the layout shows.
     * Called from onCreateView after form is loaded, and from LoadTask after it replaces form.
     */
    public void loadInfoSaved() {
        GetImageThumbnail thumbnail = new GetImageThumbnail();
        if(form.getMachine_image_0()!=null){
            // Stored paths are plain file paths, both the Pictures copies and the MediaStore paths
            // from the gallery, so Uri.fromFile serves either.
            Uri photo = Uri.fromFile(new File(form.getMachine_image_0()));
            Bitmap bitmap = null;
            try{bitmap = thumbnail.getThumbnail(photo, getContext());
            }catch (Exception e){bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image);
                Log.e("Error phto 1 ",""+e.toString());}
            img1.setImageBitmap(bitmap);
        }
        if(form.getMachine_image_1()!=null){
            Uri photo = Uri.fromFile(new File(form.getMachine_image_1()));
            Bitmap bitmap = null;
            try{bitmap = thumbnail.getThumbnail(photo, getContext());
            }catch (Exception e){bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image);
                Log.e("Error phto 1",""+e.toString());}
            img2.setImageBitmap(bitmap);
        }
        if(form.getMachine_image_2()!=null){
            Uri photo = Uri.fromFile(new File(form.getMachine_image_2()));
            Bitmap bitmap = null;
            try{bitmap = thumbnail.getThumbnail(photo, getContext());
            }catch (Exception e){bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image);
                Log.e("Error phto 1",""+e.toString());}
            img3.setImageBitmap(bitmap);
        }
        if(form.getMachine_image_3()!=null){
            Uri photo = Uri.fromFile(new File(form.getMachine_image_3()));
            Bitmap bitmap = null;
            try{bitmap = thumbnail.getThumbnail(photo, getContext());
            }catch (Exception e){bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image);
                Log.e("Error phto 1",""+e.toString());}
            img4.setImageBitmap(bitmap);
        }
        if(form.getMachine_image_4()!=null){
            Uri photo = Uri.fromFile(new File(form.getMachine_image_4()));
            Bitmap bitmap = null;
            try{bitmap = thumbnail.getThumbnail(photo, getContext());
            }catch (Exception e){bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image);
                Log.e("Error phto 1",""+e.toString());}
            img5.setImageBitmap(bitmap);
        }
        if(form.getMachine_image_5()!=null){
            Uri photo = Uri.fromFile(new File(form.getMachine_image_5()));
            Bitmap bitmap = null;
            try{bitmap = thumbnail.getThumbnail(photo, getContext());
            }catch (Exception e){bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image);
                Log.e("Error phto 1",""+e.toString());}
            img6.setImageBitmap(bitmap);
        }
        if(form.getMachine_image_6()!=null){
            Uri photo = Uri.fromFile(new File(form.getMachine_image_6()));
            Bitmap bitmap = null;
            try{bitmap = thumbnail.getThumbnail(photo, getContext());
            }catch (Exception e){bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image);
                Log.e("Error phto 1",""+e.toString());}
            img7.setImageBitmap(bitmap);
        }
        if(form.getMachine_image_7()!=null){
            Uri photo = Uri.fromFile(new File(form.getMachine_image_7()));
            Bitmap bitmap = null;
            try{bitmap = thumbnail.getThumbnail(photo, getContext());
            }catch (Exception e){bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image);
                Log.e("Error phto 1",""+e.toString());}
            img8.setImageBitmap(bitmap);
        }
        if(form.getMachine_image_8()!=null){
            Uri photo = Uri.fromFile(new File(form.getMachine_image_8()));
            Bitmap bitmap = null;
            try{bitmap = thumbnail.getThumbnail(photo, getContext());
            }catch (Exception e){bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image);
                Log.e("Error phto 1",""+e.toString());}
            img9.setImageBitmap(bitmap);
        }


    }
    /**
     * isVisible is false until the view is attached, so hints before then change nothing. On
     * leaving the page the form is saved even with a required photo missing, since the toast only
     * warns; on returning it is reloaded from the same key, replacing the form in memory.
     */
    @Override
    public void setUserVisibleHint(boolean isFragmentVisible_) {
        super.setUserVisibleHint(isFragmentVisible_);
        if (this.isVisible()) {
            if(!isFragmentVisible_){
                // Slots 1 and 2 are required; a null path in either one triggers the warning.
                if(form.getMachine_image_0()==null || form.getMachine_image_1()==null){
                    Toast.makeText(getContext(),"Mínimo las dos primeras fotos",Toast.LENGTH_LONG).show();
                }

                SharedPref.saveForm(getActivity(),"formsave" + numInspec,form);
            } else{
                form = SharedPref.loadForm(getActivity(),"formsave" + numInspec);
            }
        }

    }

    /**
     * Writes the current form to the database through SaveTask on the shared thread pool, so the
     * save may run alongside other AsyncTasks instead of waiting in the serial queue.
     */
    public void callSave(){
        SaveTask st = new SaveTask(form);
        st.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Copies the camera shot from outputUri into the external Pictures folder as nameImages plus
     * ".jpg", with a non-cancelable progress dialog up until it finishes. loadImages starts one
     * for each camera capture.
     */
    private class saveImage extends AsyncTask<Object,Void,Void>{
        /**
         * The dialog is built when the task is constructed on the main thread, with the fragment's
         * context at that moment.
         */
        private ProgressDialog dialog = new ProgressDialog(getContext());
        @Override
        protected void onPreExecute() {
            dialog.setMessage("Guardando imagen");
            dialog.setCancelable(false);
            dialog.show();

        }
        @Override
        protected Void doInBackground(Object... params) {
            ContentResolver cr = getContext().getContentResolver();

            InputStream is = null;
            // An unreadable URI is logged by the outer catch and nothing is written; a decode or
            // write failure is logged by the inner one.
            try {
                is = cr.openInputStream(outputUri);
                try {

                    File sdCardDir = new ContextWrapper(getContext()).getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    // The full image is decoded before recompressing, so the saved copy is the
                    // full-size picture at JPEG quality 70, not the thumbnail shown in the slot.
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                    createDirectoryAndSaveFile(sdCardDir, bitmap, nameImages + ".jpg");

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("Error1",""+e.toString());
                }

            } catch (FileNotFoundException e) {

                Log.e("Error",""+e.toString());
            }
            return null;
        }



        @Override
        protected void onPostExecute(Void v) {
            dialog.dismiss();
        }
    }


    /**
     * Resolves to the same external Pictures directory that saveImage writes to, so the stored
     * path matches the copied file; for "42-3.jpg" it ends in Pictures/42-3.jpg.
     */
    private String getFilePath(String name) {
        ContextWrapper cw = new ContextWrapper(getContext());
        File photoDir = cw.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return (new File(photoDir, name)).getPath();
    }

    /**
     * Static, so it holds no reference to the fragment; it keeps only the form it was given and
     * passes it to formDAO().update on a background thread.
     */
    public static class SaveTask extends AsyncTask<Void, Void, Integer> {

        private FormToSend form;

        public SaveTask(FormToSend form) {
            this.form = form;

        }

        @Override
        protected Integer doInBackground(Void... voids) {
            EmaqDb db = DbInstance.getInstance();

            db.formDAO().update(this.form);
            return null;
        }

        @Override
        protected void onPostExecute(Integer query) {

        }
    }

    /**
     * Reads the form for an inspection id from the database off the main thread, replaces the
     * fragment's form only when a row is found, and then repaints the slots on the main thread in
     * onPostExecute.
     */
    private class LoadTask extends AsyncTask<Void, Void, Integer> {

        private String numInspec;

        public LoadTask(String numInspec) {
            this.numInspec = numInspec;
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            EmaqDb db = DbInstance.getInstance();

            FormToSend data = db.formDAO().findByIdNoLive(numInspec);
            if (data != null) {
                // When no row is found, the form loaded from preferences stays.
                form = data;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Integer query) {
            loadInfoSaved();
        }
    }




}

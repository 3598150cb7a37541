/*
 * Runs a report-entry screen where the user marks the visit as effective or non-effective, picks
 * one of three exclusive switches, chooses reasons and defects from dialogs, and attaches photos.
 * onCreate calls confToolbar before confButtons, and that order matters because confToolbar sets
 * context and txtImgages, which later clicks use. Photo requests come from selectImage or the
 * add-image button. Each records its target in imgShow and its output file in fileUri, and
 * onActivityResult reads both to decide whether a thumbnail fills a slot or a path is appended to
 * the image list. The save button only shows a confirmation dialog whose button closes the screen.
 */
package com.ixvilix.emaq.Activitys;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixvilix.emaq.Adapters.AdapterCritico;
import com.ixvilix.emaq.Objects.ObjListaCritico;
import com.ixvilix.emaq.R;
import com.ixvilix.emaq.utils.GetImageThumbnail;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class InformeActivity extends AppCompatActivity {

    private LayoutInflater inflater;
    Toolbar toolbar;
    /**
     * These are static, so every instance of this activity shares them. Both are recomputed before
     * each camera launch and so always describe the latest capture folder.
     */
    private static String root, imageFolderPath;
    private static Uri fileUri;
    ImageView imgOne,imgTwo;
    /**
     * Request codes passed to startActivityForResult and compared in onActivityResult to tell a
     * camera result (0) from a gallery pick (1).
     */
    int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    /**
     * Must equal the authority of the FileProvider declared for the app, or getUriForFile throws
     * IllegalArgumentException.
     */
    private static final String AUTHORITY = "com.ixvilix.emaq.provider";
    private String imageName = null;
    /**
     * Target of the pending photo request: 1 and 2 route the result to imgOne and imgTwo, and 3
     * appends the capture path to textImgs. Any other value, such as the initial 0, routes a
     * result nowhere.
     */
    int imgShow = 0;
    TextView textImgs;
    Context context;
    /**
     * Accumulated text of captured image paths, one "-path" line per successful capture; it starts
     * empty in confToolbar.
     */
    String txtImgages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informe);
        confToolbar();
        confButtons();
    }

    private void confToolbar(){
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Crear Informe");
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was called with
        // the toolbar just above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // SRC_ATOP keeps the arrow's shape and replaces its colour with white. The navigation
        // listener then closes the screen directly instead of going through the home menu item.
        final Drawable upArrow = getResources().getDrawable(R.drawable.back_icon_btn);
        upArrow.setColorFilter(getResources().getColor(R.color.colorWite),  PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        context = this;
        txtImgages = "";
    }

    /**
     * Labels ticked in the non-effective dialog. It is replaced by a fresh list on each save, so
     * it holds only the last saved selection.
     */
    ArrayList<String> listNoEfectivos;
    private void confButtons(){

        final AppCompatRadioButton efectivo = findViewById(R.id.rb_efectivo);
        final AppCompatRadioButton noEfectivo = findViewById(R.id.rb_noefectivo);
        final SwitchCompat switch1 = findViewById(R.id.switch1);
        final SwitchCompat switch2 = findViewById(R.id.switch2);
        final SwitchCompat switch3 = findViewById(R.id.switch3);
        final LinearLayout layoutSwitch = findViewById(R.id.switchs);
        final RelativeLayout layoutCritico = findViewById(R.id.rldefectos);
        final RelativeLayout layoutNoEfectivo = findViewById(R.id.rlnoefect);
        final TextView txtEfectivo = findViewById(R.id.txt_efectivo);
        final TextView txtNoEfectivo = findViewById(R.id.txt_noefectivo);
        FloatingActionButton fabnoeffect =  findViewById(R.id.fabnoefect);
        FloatingActionButton fabcritico =   findViewById(R.id.fabcritico);
        FloatingActionButton fab_add_img =  findViewById(R.id.fab_add_img);
        final TextView textNoEfectivo =     findViewById(R.id.txvnoefect);
        final TextView textDefect =         findViewById(R.id.textdefect);
        textImgs =                          findViewById(R.id.imgenes);
        imgOne =                            findViewById(R.id.img1);
        imgTwo =                            findViewById(R.id.img2);
        Button savedataform = findViewById(R.id.savedataform);


        // The two radio buttons are separate views, so each listener unchecks the other by hand.
        // Choosing effective shows the switch block and hides the non-effective block.
        efectivo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noEfectivo.setChecked(false);
                efectivo.setChecked(true);
                layoutSwitch.setVisibility(View.VISIBLE);
                txtEfectivo.setTextColor(Color.parseColor("#000000"));
                txtNoEfectivo.setTextColor(Color.parseColor("#B1B1B1"));
                layoutNoEfectivo.setVisibility(View.GONE);
            }
        });

        // Besides hiding the switches and defect block, this resets the switches to switch1. A
        // later return to effective therefore starts from the first option with defects hidden.
        noEfectivo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                efectivo.setChecked(false);
                noEfectivo.setChecked(true);
                layoutSwitch.setVisibility(View.GONE);
                txtNoEfectivo.setTextColor(Color.parseColor("#000000"));
                txtEfectivo.setTextColor(Color.parseColor("#B1B1B1"));
                layoutNoEfectivo.setVisibility(View.VISIBLE);
                layoutCritico.setVisibility(View.GONE);
                switch1.setChecked(true);
                switch2.setChecked(false);
                switch3.setChecked(false);
            }
        });

        // The three switches act like one radio group. Each click forces its own switch on, so
        // tapping the active one cannot turn it off, and forces the other two off. Only switch3
        // reveals the defect block.
        switch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch1.setChecked(true);
                switch2.setChecked(false);
                switch3.setChecked(false);
                layoutCritico.setVisibility(View.GONE);
            }
        });

        switch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch1.setChecked(false);
                switch2.setChecked(true);
                switch3.setChecked(false);
                layoutCritico.setVisibility(View.GONE);
            }
        });

        switch3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch1.setChecked(false);
                switch2.setChecked(false);
                switch3.setChecked(true);
                layoutCritico.setVisibility(View.VISIBLE);
            }
        });

        // Tapping a photo slot passes its number to selectImage, which stores it in imgShow for
        // onActivityResult.
        imgOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectImage(1);
            }
        });
        imgTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               selectImage(2);
            }
        });


        fabnoeffect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new popup view and dialog are built on every click, so the checkboxes always
                // start from their layout state and earlier ticks are not restored.
                inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View popUpView = inflater.inflate(R.layout.noefectivos, null);
                Button popSaveNoEffect = popUpView.findViewById(R.id.savenoefectivos);

                final CheckBox checkAud = popUpView.findViewById(R.id.checkau);
                final CheckBox checkNoPer = popUpView.findViewById(R.id.checknoperm);
                final CheckBox checkImpo = popUpView.findViewById(R.id.checkimpo);
                final CheckBox checkRepro = popUpView.findViewById(R.id.checkrepro);
                final CheckBox checkSing = popUpView.findViewById(R.id.checksing);
                final CheckBox checkEfect = popUpView.findViewById(R.id.checkefec);

                AlertDialog.Builder dialogNoEffect = new AlertDialog.Builder(InformeActivity.this);
                dialogNoEffect.setView(popUpView);
                final AlertDialog noEffect = dialogNoEffect.create();

                popSaveNoEffect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Labels are gathered in the fixed order of the six boxes whatever order
                        // they were ticked in. For example, ticking the second and fifth gives "-
                        // <second label>\n- <fifth label>\n". Ticking none yields empty text,
                        // which clears the summary.
                        listNoEfectivos = new ArrayList<>();

                        if(checkAud.isChecked()){
                            listNoEfectivos.add( checkAud.getText().toString());
                        }
                        if(checkNoPer.isChecked()){
                            listNoEfectivos.add(checkNoPer.getText().toString());
                        }
                        if(checkImpo.isChecked()){
                            listNoEfectivos.add(checkImpo.getText().toString());
                        }
                        if(checkRepro.isChecked()){
                            listNoEfectivos.add(checkRepro.getText().toString());
                        }
                        if(checkSing.isChecked()){
                            listNoEfectivos.add(checkSing.getText().toString());
                        }
                        if(checkEfect.isChecked()){
                            listNoEfectivos.add(checkEfect.getText().toString());
                        }

                        String listaText="";
                        for (int i = 0; i < listNoEfectivos.size(); i++) {
                            String lista= listNoEfectivos.get(i);
                            listaText += "- "+lista+"\n";
                        }
                        textNoEfectivo.setText(listaText);
                        noEffect.dismiss();
                    }
                });
                noEffect.show();
            }
        });


        fabcritico.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View popUpView = inflater.inflate(R.layout.critico_layout, null);
                Button popSave = popUpView.findViewById(R.id.btn_guardar);
                RecyclerView recycler =  popUpView.findViewById(R.id.recycler_criticlist);

                 // Each opening rebuilds 16 unchecked items labelled TEXTO0 to TEXTO15, so earlier
                 // choices are not restored. The adapter gets this same list object, and the save
                 // handler reads the checked flags back from these objects.
                 final ArrayList<ObjListaCritico> lista = new ArrayList<>(); // here add values in model

                for (int i =0; i < 16; i++){
                    ObjListaCritico data =new ObjListaCritico();
                    data.setChecked(0);
                    data.setTexto("TEXTO"+ i);
                    lista.add(data);
                }
                AdapterCritico adapter = new AdapterCritico(lista,context);
                recycler.setHasFixedSize(true);
                recycler.setLayoutManager(new LinearLayoutManager(InformeActivity.this));
                recycler.setAdapter(adapter);

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(InformeActivity.this);
                dialogBuilder.setView(popUpView);
                final AlertDialog dialog = dialogBuilder.create();

                popSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        String listaText="";
                        for (int i = 0; i < lista.size(); i++) {
                            // Only a flag equal to 1 counts as selected. For example, with items 3
                            // and 7 set to 1 the summary becomes "- TEXTO3\n- TEXTO7\n", and with
                            // none set it becomes empty.
                            if(lista.get(i).getChecked()==1){
                                listaText += "- "+lista.get(i).getTexto()+"\n";
                            }

                        }
                        textDefect.setText(listaText);
                    dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });


        fab_add_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Target 3 sends the capture to the path list rather than to a photo slot.
                imgShow = 3;
                // The folder sits under external storage at /imgsubir/imgsaves. The boolean
                // returned by mkdirs is not checked, so the code goes on whether the folder was
                // created, already existed or could not be made.
                root = Environment.getExternalStorageDirectory().toString() + "/imgsubir";
                imageFolderPath = root + "/imgsaves";

                File imagesFolder = new File(imageFolderPath); //archivo de la carpeta
                imagesFolder.mkdirs();
                // Each capture gets its own file name, so an earlier photo is never overwritten.
                imageName = "imgselect" + System.currentTimeMillis() + ".png";
                fileUri = Uri.fromFile(new File(imageFolderPath, imageName));
                // The capture path is stored as imgOne's tag, which showFullImage reads when
                // imgOne is the view passed to it.
                imgOne.setTag(imageFolderPath+ File.separator +imageName);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera app gets the file through the FileProvider, as a file:// uri would be
                // refused.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, AUTHORITY, new File(imageFolderPath, imageName)));
                // This grants the camera app write access to the content uri, without which it
                // could not store the photo there.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);


                startActivityForResult(intent, REQUEST_CAMERA);
            }
        });

        // The confirmation dialog's button only dismisses the dialog and finishes the activity.
        savedataform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View popUpView = inflater.inflate(R.layout.informe_guardado, null);
                Button confirmar = popUpView.findViewById(R.id.confirmar);

                AlertDialog.Builder dialogGuardado = new AlertDialog.Builder(InformeActivity.this);
                dialogGuardado.setView(popUpView);
                final AlertDialog alertGuardado = dialogGuardado.create();

                confirmar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertGuardado.dismiss();
                        finish();
                    }
                });
                alertGuardado.show();
            }
        });
    }

    /**
     * numberId goes into imgShow before the dialog appears, so the result arriving later in
     * onActivityResult knows its slot. Choices are matched by their label text, so any change to a
     * label in items must also change the comparisons below.
     */
    private void selectImage(int numberId) {
        imgShow =numberId;
        final CharSequence[] items = {"Tomar Foto", "Seleccione Foto", "Cancelar"};// arreglo de opciones
        AlertDialog.Builder builder = new AlertDialog.Builder(this);//se inicia builder
        builder.setTitle("Seleccione una opcion");
        builder.setItems(items, new DialogInterface.OnClickListener() {// se crea dialogo con las opciones
            @Override
            public void onClick(DialogInterface dialogInterface, int item) {
                if (items[item].equals("Tomar Foto")) {
                    // Same capture setup as the add-image button, but imgShow keeps the slot
                    // number, so the thumbnail lands in imgOne or imgTwo. The tag is set on imgOne
                    // whichever slot was chosen.
                    root = Environment.getExternalStorageDirectory().toString() + "/imgsubir";
                    imageFolderPath = root + "/imgsaves";

                    File imagesFolder = new File(imageFolderPath); //archivo de la carpeta
                    imagesFolder.mkdirs();
                    imageName = "imgselect" + System.currentTimeMillis() + ".png";
                    fileUri = Uri.fromFile(new File(imageFolderPath, imageName));
                    imgOne.setTag(imageFolderPath+ File.separator +imageName);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, AUTHORITY, new File(imageFolderPath, imageName)));
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                    startActivityForResult(intent, REQUEST_CAMERA);

                } else if (items[item].equals("Seleccione Foto")) {
                    // ACTION_PICK on external images returns a content uri in the result's data,
                    // which onActivityResult turns into a file path.
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, SELECT_FILE);
                } else if (items[item].equals("Cancelar")) {
                    dialogInterface.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // bitmap starts null, so when the thumbnail call throws, the null check below raises the
        // toast.
        Bitmap bitmap = null;

        // Cancelled or failed results are ignored entirely, leaving imgShow, fileUri and all views
        // unchanged.
        if (resultCode == RESULT_OK) {

            if (requestCode == REQUEST_CAMERA) {
                try {

                    // Decodes a thumbnail from the file the camera wrote at fileUri. If this
                    // fails, bitmap stays null: the user is told, and the setImageBitmap call below
                    // then clears the target view.
                    bitmap = new GetImageThumbnail().getThumbnail(fileUri,this);

                    // Asks the media scanner to index the new file so other apps can list it. The
                    // broadcast is sent only when the thumbnail call did not throw.
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    mediaScanIntent.setData(fileUri);
                    this.sendBroadcast(mediaScanIntent);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (bitmap == null) {
                    Toast.makeText(this, "Error al cargar la imagen", Toast.LENGTH_LONG).show();
                }
                if(imgShow ==1){
                    imgOne.setImageBitmap(bitmap);

                }else if(imgShow ==2){
                    imgTwo.setImageBitmap(bitmap);

                }else if(imgShow ==3){
                    // Only a capture that returned RESULT_OK is added to the list.
                    txtImgages+="-"+fileUri.getPath()+"\n";
                    textImgs.setText(txtImgages);
                }

            } else if (requestCode == SELECT_FILE) {

                Uri selectedImageUri = data.getData();
                // The DATA column gives the picked image's file path. A null cursor, an empty
                // cursor or a missing column leaves the path null.
                String[] projection = {MediaStore.MediaColumns.DATA};
                Cursor cursor = getContentResolver().query(selectedImageUri, projection, null, null, null);
                String selectedImagePath = null;
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndex(projection[0]);
                    if (cursor.moveToFirst() && columnIndex != -1) {
                        selectedImagePath = cursor.getString(columnIndex);
                    }
                    cursor.close();
                }
                // An item that gives no path leaves the views as they are.
                if (selectedImagePath == null) {
                    return;
                }
                // Target 3 is set only by the camera button, so a pick with any target other than
                // 1 or 2 changes nothing. decodeFile returns null for a file it cannot decode,
                // which clears the slot.
                if(imgShow ==1){
                    imgOne.setImageBitmap(BitmapFactory.decodeFile(selectedImagePath));
                }else if(imgShow ==2 ){
                    imgTwo.setImageBitmap(BitmapFactory.decodeFile(selectedImagePath));
                }
            }
        }
    }


    public void showFullImage(View v)
    {
        String tag = (String) v.getTag();
        if(tag != null){
            Intent intent = new Intent();
            intent.setAction(android.content.Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse("file://" + tag), "image/*");
            startActivity(intent);
        }

    }

}

/*
 * Lists pending inspections as cards showing the machine type name, the case and request ids and
 * the state name, and lets the list be filtered by text. Tapping a card builds a dialog with the
 * machine and policy details, whose button closes it and starts FormularioActivity. The accept and
 * reject images report the row's adapter position and a true or false flag to the
 * OnPendingListener given at construction. Filtering always searches the full list in mArrayList
 * and replaces the displayed listEstados in publishResults.
 */
package com.ixvilix.emaq.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvilix.emaq.Activitys.FormularioActivity;
import com.ixvilix.emaq.R;
import com.ixvilix.emaq.models.PendingInspection;

import java.util.ArrayList;
import java.util.List;

public class AdapterPendientes extends RecyclerView.Adapter<AdapterPendientes.ListPendientesViewHolder> implements
        Filterable {
    // Lista mostrada; cambia segun el filtro aplicado
    List<PendingInspection> listEstados;
    private LayoutInflater inflater;
    private View view;
    Context context;
    /**
     * Holds the full, unfiltered list. It starts as the same reference as listEstados and is
     * assigned only in the constructor, so every query, whether narrower or wider, searches all
     * items.
     */
    private List<PendingInspection> mArrayList;
    private OnPendingListener mOnNoteListener;
    // Recibe la lista de pendientes y el listener de eventos
    public AdapterPendientes(Context context, List<PendingInspection> listEstados,OnPendingListener mOnNoteListener) {
        this.context = context;
        this.listEstados = listEstados;
        mArrayList= listEstados;
        this.mOnNoteListener=mOnNoteListener;
    }

    // Infla la vista del cardview para cada elemento
    @Override
    public ListPendientesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_pend, parent, false);

        return new ListPendientesViewHolder(view,this.mOnNoteListener);
    }

    // Metodo Obligatorio para asignar los datos a los campos del cardview
    @Override
    public void onBindViewHolder(ListPendientesViewHolder holder, int position) {

        final PendingInspection objeto = listEstados.get(position);
        holder.textName.setText(objeto.getMachine().getType().getName());
        // For case 7 and request 15, this shows "Caso :7| Solicitud: 15".
        holder.textPolizaOrder.setText("Caso :" + objeto.getCases().getId()+ "| Solicitud: "+objeto.getId());
        holder.textDireccion.setText(objeto.getMachine().getCity().getState_name());

        holder.cardView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A fresh dialog view is built on each tap and filled from this row's item.
                inflater = (LayoutInflater)  context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated without a parent because the dialog supplies the container through
                // setView.
                @SuppressLint("InflateParams") View vista = inflater.inflate(R.layout.crear_informe,null);
                Button btnAceptar = vista.findViewById(R.id.btn_informe);
                TextView orden = vista.findViewById(R.id.orden);
                TextView poliza = vista.findViewById(R.id.poliza);
                TextView grupo  = vista.findViewById(R.id.grupo);
                TextView marca = vista.findViewById(R.id.marca);
                TextView modelo = vista.findViewById(R.id.modelo);
                TextView ciudad = vista.findViewById(R.id.ciudad);
                TextView comenta = vista.findViewById(R.id.comenta);
                TextView tipomaq = vista.findViewById(R.id.tipmaq);

                tipomaq.setText(objeto.getMachine().getModel());
                orden.setText(objeto.getCase_id()+"");
                poliza.setText(objeto.getCases().getPolicy());
                grupo.setText(objeto.getCase_id()+"");
                marca.setText(objeto.getMachine().getTrademark());
                modelo.setText(objeto.getMachine().getModel());
                comenta.setText(objeto.getMachine().getObservation());
                ciudad.setText(objeto.getMachine().getCity().getState_name());

                AlertDialog.Builder datos = new AlertDialog.Builder(context);

                datos.setView(vista);
                // The dialog is created before the button listener is set so that the listener can
                // capture it and dismiss it.
                final AlertDialog alertDialog = datos.create();

                btnAceptar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        alertDialog.dismiss();
                        //GENERAR INFORME
                        context.startActivity(new Intent(context, FormularioActivity.class));
                    }
                });

                alertDialog.show();



            }
        });


    }
    // Para obtener todos los item existentes en la lista
    @Override
    public int getItemCount() {
        return listEstados.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The query is lowercased and matched as a substring, so "12" matches case id 312.
                final String charString = charSequence.toString().toLowerCase();
                // Runs on a worker thread: the result is built apart, and listEstados, which the
                // UI thread reads, changes only in publishResults.
                List<PendingInspection> result;
                if (charString.isEmpty()) {
                    result = mArrayList;
                } else {
                    List<PendingInspection> filterationResult = new ArrayList<>();

                    for (PendingInspection inspection : mArrayList) {

                        // Ids are converted to text so they can be matched as substrings.
                        final String tex1 ="" +  inspection.getUser_case().getId();
                        final String tex2 ="" +  inspection.getCases().getId();

                        // The checks run through the user case id, then the case id, then the
                        // policy, and stop at the first match, so each inspection is added at most
                        // once.
                        if (tex1.toLowerCase().contains(charString)) {
                            filterationResult.add(inspection);

                        }else  if (tex2.toLowerCase().contains(charString)) {
                            filterationResult.add(inspection);

                        }else  if (inspection.getCases().getPolicy().toLowerCase().contains(charString)) {
                            filterationResult.add(inspection);

                        }
                    }
                    result = filterationResult;

                }
                FilterResults filter = new FilterResults();
                filter.values = result;
                return filter;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the displayed list with the filter result and redraws every row, while
                // mArrayList keeps the full set.
                listEstados =(ArrayList<PendingInspection>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    // Implementamos la interface para realizar el evento

    public interface OnPendingListener{
         /**
          * Called with true from the accept image and false from the reject image.
          */
         void onNoteClick(int position,Boolean acept);
    }
    // Crea el llamado a la vista basado en el crads

    public class ListPendientesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        protected TextView textName;
        protected TextView textDireccion;
        protected TextView textPolizaOrder;
        private CardView cardView;
        protected ImageView imgAcept,imgReject;
        OnPendingListener mOnNoteListener;


        /**
         * The accept image, the reject image and the whole row all route their clicks to this
         * holder's onClick.
         */
        public ListPendientesViewHolder(View itemView , AdapterPendientes.OnPendingListener OnPendingListener) {
            super(itemView);
            textName =  itemView.findViewById(R.id.txvname);
            textDireccion = itemView.findViewById(R.id.txvdireccion);
            textPolizaOrder = itemView.findViewById(R.id.txvpoliza);
            cardView = itemView.findViewById(R.id.card_view);
            imgAcept = itemView.findViewById(R.id.imgacept);
            imgReject = itemView.findViewById(R.id.imgrecha);
            mOnNoteListener= OnPendingListener;

            imgAcept.setOnClickListener(this);
            imgReject.setOnClickListener(this);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            // Views are told apart by id, and only the accept and reject images call the listener.
            // getAdapterPosition reports the row's place in the list currently shown, whether
            // filtered or not.
            if (v.getId()==imgAcept.getId())
            {
                mOnNoteListener.onNoteClick(getAdapterPosition(),true);
            }
            else if (v.getId()==imgReject.getId())
            {
                mOnNoteListener.onNoteClick(getAdapterPosition(),false);
            }

        }
    }
}

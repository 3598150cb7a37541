/*
 * Lists ObjListaCritico entries, each as a single checkbox labeled with its text, and keeps each
 * entry's checked flag in step with the box: 1 means checked and 0 means unchecked. The list
 * passed to the constructor is the one updated, so the caller can read the choices from it.
 */
package com.ixvilix.emaq.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvilix.emaq.Objects.ObjListaCritico;
import com.ixvilix.emaq.R;

import java.util.ArrayList;

public class AdapterCritico extends RecyclerView.Adapter<AdapterCritico.ListCriticosViewHolder> {

    private View view;
    Context context;
    ArrayList<ObjListaCritico> list;

    public AdapterCritico(ArrayList<ObjListaCritico> lstdatos , Context  context ) {
        this.list = lstdatos;
        this.context = context;
    }


    public ListCriticosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_critico_vista, parent, false);
        return new ListCriticosViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListCriticosViewHolder holder, final int position) {
        final ObjListaCritico objListaCritico = list.get(position);
        holder.checkBox.setText(objListaCritico.getTexto());
        // Any value other than 1 shows as unchecked.
        if (objListaCritico.getChecked() ==1 )
        {
            holder.checkBox.setChecked(true);
        }else
        {
            holder.checkBox.setChecked(false);
        }

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The box has already toggled when onClick runs, so its new state is what gets
                    // stored, at the position captured at bind.
                    if (holder.checkBox.isChecked())
                    {
                        list.get(position).setChecked(1);
                    }else
                    {
                        list.get(position).setChecked(0);
                    }


            }
        });

    }

    public class ListCriticosViewHolder extends RecyclerView.ViewHolder{
        protected CheckBox checkBox;

        public ListCriticosViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.check);

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }



}

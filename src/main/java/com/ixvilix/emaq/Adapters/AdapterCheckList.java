/*
 * Shows a checklist of ObjCheckList items and writes every user edit straight back into the list
 * passed to the constructor, which the adapter keeps by reference. Each row has three checkboxes
 * that act as one choice and set a check status of 0, 1 or 2, plus a state spinner and quantity
 * and observation text fields. onBindViewHolder first restores the widgets from the item, then
 * installs click and selection listeners that update both the widgets and the item. Two
 * TextWatchers per holder copy text edits into whichever item position they were last given at
 * bind time.
 */
package com.ixvilix.emaq.Adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvilix.emaq.R;
import com.ixvilix.emaq.db.entities.ObjCheckList;

import java.util.ArrayList;
import java.util.List;

public class AdapterCheckList extends RecyclerView.Adapter<AdapterCheckList.ListCriticosViewHolder> {

    private View view;
    Context context;
    List<ObjCheckList> list;

    public AdapterCheckList(List<ObjCheckList> lstdatos , Context  context ) {
        this.list = lstdatos;
        this.context = context;
    }


    /**
     * Builds one quantity watcher and one observation watcher per holder, and the holder attaches
     * them once. Rebinding a recycled row therefore only moves their target position instead of
     * adding more watchers to the same fields.
     */
    public ListCriticosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardviewchecklist, parent, false);
        return new ListCriticosViewHolder(view,new MyCustomEditTextListener(),new MyCustomEditTextListenerObserva());
    }

    @Override
    public void onBindViewHolder(@NonNull ListCriticosViewHolder holder, final int position) {
        final ObjCheckList objChecklist = list.get(position);
        holder.nameItem.setText(objChecklist.getDescripcion());


        // Index 0 is the "Estado" placeholder and 1 to 3 are the ratings, so the stored estado
        // strings "0" to "3" match these indices. A new list and adapter are built on every bind.
        List<String> categories = new ArrayList<String>();
        categories.add("Estado");
        categories.add("Bueno");
        categories.add("Regular");
        categories.add("Malo");



        ArrayAdapter<String> adapter;

            adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, categories);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);



        // Stores the picked index as a string, so choosing "Regular" at index 2 sets estado to
        // "2". It writes to the position captured at this bind.
        holder.estado.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int index, long id) {

                list.get(position).setEstado(index+"");


            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });


        holder.estado.setAdapter(adapter);

        // An estado outside "0" to "3" leads to no setSelection call here.
        if (objChecklist.getEstado().equals("0"))
        {
            holder.estado.setSelection(0);

        }else if (objChecklist.getEstado().equals("1"))
        {
            holder.estado.setSelection(1);

        }else if (objChecklist.getEstado().equals("2"))
        {
            holder.estado.setSelection(2);

        }else if (objChecklist.getEstado().equals("3"))
        {
            holder.estado.setSelection(3);

        }





        // Status 0 is the first box, with every input enabled. Status 1 is the second box: state
        // and quantity are locked and quantity is forced to "0". Status 2 is the third box: all
        // inputs are locked and the item is reset. These model writes happen before the text
        // fields are filled at the end of this method, so the fields show the reset values.
        if (objChecklist.getCheckstatus()==0)
        {

            holder.checkBoxs.setChecked(true);
            holder.checkBoxn.setChecked(false);
            holder.checkBoxna.setChecked(false);
            holder.estado.setEnabled(true);
            holder.obvserva.setEnabled(true);
            holder.cantid.setEnabled(true);
            list.get(position).setCheckstatus(0);

        }else if (objChecklist.getCheckstatus()==1)
        {
            holder.checkBoxs.setChecked(false);
            holder.checkBoxn.setChecked(true);
            holder.checkBoxna.setChecked(false);
            holder.estado.setEnabled(false);
            holder.obvserva.setEnabled(true);
            list.get(position).setCantidad("0");
            holder.cantid.setEnabled(false);
            list.get(position).setCheckstatus(1);

        }else if (objChecklist.getCheckstatus()==2)
        {
            holder.checkBoxs.setChecked(false);
            holder.checkBoxn.setChecked(false);
            holder.checkBoxna.setChecked(true);
            holder.estado.setEnabled(false);
            holder.obvserva.setEnabled(false);
            holder.cantid.setEnabled(false);
            holder.estado.setSelection(0);
            list.get(position).setCheckstatus(2);
            list.get(position).setObserva(" ");
            list.get(position).setCantidad("0");
            list.get(position).setEstado("0");

        }






        holder.checkBoxs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

              // The click has already toggled the box, so an unchecked box means the user cleared
              // this choice. The row then falls back to status 2 rather than leaving no box
              // selected.
              if (!holder.checkBoxs.isChecked())
              {
                  holder.checkBoxs.setChecked(false);
                  holder.checkBoxn.setChecked(false);
                  holder.checkBoxna.setChecked(true);
                  list.get(position).setCheckstatus(2);
                  holder.estado.setSelection(0);
                  holder.estado.setEnabled(false);
                  holder.obvserva.setEnabled(false);
                  holder.cantid.setEnabled(false);
                  // Status 2 resets quantity and observation, as the bind does.
                  holder.cantid.setText("0");
                  // Like the quantity line above, this setText passes through the observation
                  // watcher, which copies " " into the item at the watcher's current position.
                  holder.obvserva.setText(" ");
              }else
              {
                  // Rechecking the first box restores status 0 and unlocks all three inputs, and
                  // their text is left as it was.
                  holder.cantid.setEnabled(true);
                  holder.estado.setEnabled(true);
                  holder.obvserva.setEnabled(true);
                  list.get(position).setCheckstatus(0);
                  holder.checkBoxs.setChecked(true);
                  holder.checkBoxn.setChecked(false);
                  holder.checkBoxna.setChecked(false);
              }

            }
        });

        holder.checkBoxn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same toggle logic for the second box: unchecking falls back to status 2, and
                // checking selects status 1.
                if (!holder.checkBoxn.isChecked())
                {
                    holder.checkBoxs.setChecked(false);
                    holder.checkBoxn.setChecked(false);
                    holder.checkBoxna.setChecked(true);
                    list.get(position).setCheckstatus(2);
                    holder.estado.setSelection(0);
                    holder.estado.setEnabled(false);
                    holder.obvserva.setEnabled(false);
                    holder.cantid.setEnabled(false);
                    holder.cantid.setText("0");
                    holder.obvserva.setText(" ");
                }else
                {
                    holder.cantid.setEnabled(false);
                    holder.estado.setEnabled(false);
                    holder.obvserva.setEnabled(true);
                    // Status 1 forces the quantity to "0", as the bind does.
                    holder.cantid.setText("0");
                    list.get(position).setCheckstatus(1);
                    holder.checkBoxs.setChecked(false);
                    holder.checkBoxn.setChecked(true);
                    holder.checkBoxna.setChecked(false);
                }

            }
        });

        holder.checkBoxna.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

              // Clicking this box when it is already checked applies status 2 again instead of
              // clearing it, so one of the three boxes always stays selected.
              list.get(position).setCheckstatus(2);
               holder.checkBoxs.setChecked(false);
                holder.checkBoxn.setChecked(false);
                holder.checkBoxna.setChecked(true);
                holder.estado.setSelection(0);
                holder.estado.setEnabled(false);
                holder.obvserva.setEnabled(false);
                holder.cantid.setEnabled(false);
                holder.cantid.setText("0");
                holder.obvserva.setText(" ");
            }
        });


        // The position is set before the text because setText fires onTextChanged. In the other
        // order, this item's quantity would be written into the item the recycled holder showed
        // before.
        holder.myCustomEditTextListener.updatePosition(position);
        holder.cantid.setText(list.get(position).getCantidad());

        // Same ordering for the observation field, here using the holder's adapter position
        // instead of the bind parameter.
        holder.myCustomEditTextListenerObserva.updatePosition(holder.getAdapterPosition());
        holder.obvserva.setText(list.get(holder.getAdapterPosition()).getObserva());



    }

    /**
     * Looks up the row widgets once and attaches the two watchers, keeping references so
     * onBindViewHolder can update their positions.
     */
    public class ListCriticosViewHolder extends RecyclerView.ViewHolder{
        protected CheckBox checkBoxs;
        protected CheckBox checkBoxn;
        protected CheckBox checkBoxna;
        protected TextView nameItem;
        protected Spinner estado;
        protected EditText cantid;
        protected EditText obvserva;



        public MyCustomEditTextListenerObserva myCustomEditTextListenerObserva;
        public MyCustomEditTextListener myCustomEditTextListener;




        public ListCriticosViewHolder(View itemView, MyCustomEditTextListener myCustomEditTextListener,MyCustomEditTextListenerObserva myCustomEditTextListenerObserva) {
            super(itemView);
            checkBoxs = itemView.findViewById(R.id.check1);
            checkBoxn = itemView.findViewById(R.id.check2);
            checkBoxna = itemView.findViewById(R.id.check3);
            nameItem = itemView.findViewById(R.id.textlist);
            estado = itemView.findViewById(R.id.estado);
            cantid = itemView.findViewById(R.id.cantid);
            obvserva =  itemView.findViewById(R.id.obvserva);
            this.myCustomEditTextListenerObserva =myCustomEditTextListenerObserva;
            obvserva.addTextChangedListener(myCustomEditTextListenerObserva);
            this.myCustomEditTextListener =myCustomEditTextListener;
            cantid.addTextChangedListener(myCustomEditTextListener);
        }
    }



    /**
     * Copies the quantity field's full text into the item at the stored position on every change,
     * including this adapter's own setText calls.
     */
    private class MyCustomEditTextListener implements TextWatcher {
        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            list.get(position).setCantidad(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // no op
        }

    }


    /**
     * Works like the quantity watcher, but for the observation field.
     */
    private class MyCustomEditTextListenerObserva implements TextWatcher {
        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            list.get(position).setObserva(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // no op
        }

    }


    @Override
    public int getItemCount() {
        return list.size();
    }



}

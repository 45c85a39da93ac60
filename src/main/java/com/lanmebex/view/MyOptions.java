/*
 * Lets the user edit three stored settings (price group, mensa preselection and vegetarian mode),
 * which are read and written through an SQL helper. onCreate loads the current values into two
 * check boxes and a spinner. Releasing the save button starts SQLThreadOptions with this activity.
 * doSave and endSave are public entry points: doSave writes the views back, and endSave closes the
 * helper and finishes with result code 1.
 */
package com.lanmebex.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.lanmebex.controller.SQL;
import com.lanmebex.mensa.R;
import com.lanmebex.thread.SQLThreadOptions;

public class MyOptions extends Activity {

    private SQL mySql = null;
    private Spinner spinner = null;
    private int spinnerb = 0;
    private CheckBox checkBox = null;
    private boolean checkBoxb = false;
    private CheckBox checkBox2 = null;
    private boolean checkBox2b = false;

    /**
     * Gives the anonymous touch listener a reference to the activity, since this there means the
     * listener.
     */
    private MyOptions globThis = this;
    public ProgressDialog pd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.options);

        mySql = new SQL(this);
        initValues();

    }

    private void initValues() {
        initCheckboxMensaVorauswahl();

        initCheckboxVeggieModus();

        initSpinnerPreisAuswahl();

        initButtonSave();
    }

    private void initCheckboxMensaVorauswahl() {
        checkBox = (CheckBox) findViewById(R.id.checkBox1);
        // A stored mensaart of 0 shows as a checked box, and doSave writes the same mapping back.
        if (mySql.getMensaart() == 0) {
            checkBoxb = true;
            checkBox.setChecked(true);

        }
    }

    private void initCheckboxVeggieModus() {
        checkBox2 = (CheckBox) findViewById(R.id.checkBox2);
        if (mySql.getVeggie() == 1) {
            checkBox2b = true;
            checkBox2.setChecked(true);

        }
    }

    private void initSpinnerPreisAuswahl() {
        spinner = (Spinner) findViewById(R.id.spinner1);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, R.array.Price_array, android.R.layout.simple_spinner_item);
        adapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // The stored price is used directly as the spinner position, so it must lie within
        // Price_array. spinnerb keeps it so that a change can be detected on save.
        int price = mySql.getPreis();
        spinnerb = price;
        spinner.setSelection(price);
    }

    private void initButtonSave() {
        // savedButton
        Button btSave = (Button) findViewById(R.id.button1);
        btSave.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP)
                    new SQLThreadOptions(globThis)
                            .start(2);
                // Returning false leaves the event unconsumed, so the button's own touch handling
                // still runs.
                return false;
            }
        });
    }

    public void doSave() {
        // The price is written only if it changed. Loaded 2 and still 2 writes nothing; changed to
        // 0 writes 0.
        if (spinner.getSelectedItemPosition() != spinnerb) {
            mySql.setPreis(spinner.getSelectedItemPosition());
        }

        if (checkBox.isChecked()) {
            mySql.setMensaart(0);
        } else {
            mySql.setMensaart(1);
        }
        if (checkBox2.isChecked()) {
            mySql.setVeggie(1);
        } else {

            mySql.setVeggie(0);
        }
    }

    public void endSave() {
        // mySql is closed here, so any doSave call belongs before endSave.
        mySql.close();
        Intent in = new Intent();
        setResult(1, in);
        finish();
    }


}

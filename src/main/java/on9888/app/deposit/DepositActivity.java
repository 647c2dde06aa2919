package on9888.app.deposit;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.winstudios.appsflight888.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

import on9888.app.deposit.adapters.DepositLogAdapter;
import on9888.app.on9888.models.DepositInfoModels;

/**
 * The deposit history and the deposit dialog: bank account, top-up type, date, time, bank slip and
 * amount.
 */
public class DepositActivity extends AppCompatActivity {

    private static final int PICK_SLIP = 1;

    Uri slipUri;
    Bitmap slipImage;
    EditText amountInput;
    /**
     * Spinner labels mapped to the values sent; each prompt label maps to "".
     */
    LinkedHashMap<String, String> bankAccounts = new LinkedHashMap<>();
    LinkedHashMap<String, String> topupTypes = new LinkedHashMap<>();
    ArrayList<DepositInfoModels> depositHistory = new ArrayList<>();
    DepositLogAdapter historyAdapter;
    ListView listView;
    TextView emptyView;
    ProgressDialog progressDialog;
    private ImageView slipPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        listView = findViewById(R.id.list_view);
        emptyView = findViewById(R.id.empty_view);
        bankAccounts.put(getString(R.string.select_bank_account), "");
        String[] labels = getResources().getStringArray(R.array.topup_type_labels);
        String[] values = getResources().getStringArray(R.array.topup_type_values);
        for (int i = 0; i < labels.length; i++) {
            topupTypes.put(labels[i], values[i]);
        }
        findViewById(R.id.deposit_button).setOnClickListener(v -> showDepositDialog());
        new DepositBankTask(this, this).execute();
        refreshDepositView(true);
    }

    private void showDepositDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_deposit);
        dialog.setOnCancelListener(new DepositCancelListener(this));
        Spinner bankSpinner = dialog.findViewById(R.id.bank_spinner);
        bankSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_layout, new ArrayList<>(bankAccounts.keySet())));
        Spinner topupSpinner = dialog.findViewById(R.id.topup_spinner);
        topupSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_layout, new ArrayList<>(topupTypes.keySet())));
        TextView dateText = dialog.findViewById(R.id.date_input);
        dateText.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        TextView timeText = dialog.findViewById(R.id.time_input);
        timeText.setText(new SimpleDateFormat("HH:mm", Locale.US).format(new Date()));
        slipPreview = dialog.findViewById(R.id.slip_preview);
        slipPreview.setImageBitmap(slipImage);
        dialog.findViewById(R.id.slip_button).setOnClickListener(
                v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_SLIP));
        amountInput = dialog.findViewById(R.id.amount_input);
        dialog.findViewById(R.id.submit_button).setOnClickListener(
                new SubmitClickListener(this, bankSpinner, topupSpinner, dateText, timeText, dialog));
        dialog.findViewById(R.id.cancel_button).setOnClickListener(v -> dialog.cancel());
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_SLIP && resultCode == RESULT_OK && data != null) {
            try {
                InputStream in = getContentResolver().openInputStream(data.getData());
                slipImage = BitmapFactory.decodeStream(in);
                in.close();
                slipUri = data.getData();
                slipPreview.setImageBitmap(slipImage);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    boolean isSlipMissing() {
        return slipUri == null || slipImage == null;
    }

    /**
     * Writes the slip as a JPEG file in the app's cache, or gives null when it can't.
     */
    File compressImage(Bitmap image, String fileName) {
        File file = new File(getCacheDir(), fileName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            image.compress(Bitmap.CompressFormat.JPEG, 60, out);
            out.close();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    void refreshDepositView(boolean refresh) {
        DepositHistoryTask task = new DepositHistoryTask(this, this, refresh);
        task.setType("deposit");
        task.execute();
    }
}

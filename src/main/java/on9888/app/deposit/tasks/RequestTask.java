package on9888.app.deposit.tasks;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import on9888.app.deposit.AppConfig;
import on9888.app.on9888.helpers.PreferenceHelper;

/**
 * One request to the server. doInBackground posts the fields to AppConfig's address plus the path
 * and returns the reply text, or "" when there is none. With a file the form goes up as
 * multipart/form-data.
 */
public abstract class RequestTask extends AsyncTask {

    private final String path;
    private final Map<String, String> fields = new LinkedHashMap<>();
    private File file;

    protected RequestTask(String path, boolean signedIn) {
        this.path = path;
        if (signedIn) {
            put("token", PreferenceHelper.getString("userToken"));
            put("username", PreferenceHelper.getString("username"));
        }
    }

    protected void put(String name, String value) {
        fields.put(name, value);
    }

    void putFile(File file) {
        this.file = file;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.getServerUrl() + path).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            String boundary = "----slip" + System.currentTimeMillis();
            connection.setRequestProperty("Content-Type", file == null ? "application/x-www-form-urlencoded"
                    : "multipart/form-data; boundary=" + boundary);
            OutputStream out = connection.getOutputStream();
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> field : fields.entrySet()) {
                if (field.getValue() == null) {
                    continue;
                }
                if (file != null) {
                    form.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"")
                            .append(field.getKey()).append("\"\r\n\r\n").append(field.getValue()).append("\r\n");
                } else {
                    form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(field.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(field.getValue(), "UTF-8"));
                }
            }
            if (file != null) {
                form.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"slip\"; filename=\"")
                        .append(file.getName()).append("\"\r\nContent-Type: image/jpeg\r\n\r\n");
            }
            out.write(form.toString().getBytes("UTF-8"));
            if (file != null) {
                InputStream slip = new FileInputStream(file);
                byte[] buffer = new byte[8192];
                for (int read; (read = slip.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
                slip.close();
                out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
            }
            out.close();

            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder reply = new StringBuilder();
            for (String line; (line = reader.readLine()) != null; ) {
                reply.append(line);
            }
            reader.close();
            return reply.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}

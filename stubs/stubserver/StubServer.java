/*
 * Stand-in for the app's server, which is not in the project. A small HTTP server on loopback
 * (JDK com.sun.net.httpserver + Gson) that answers the paths RetrofitServices calls, with the
 * users and inspections of seed.json (beside this file on the class path). It keeps real state:
 * sign-in checks the pair and issues a token, the pending and accepted lists come from each user
 * case's status, status changes and close move a case between lists, and the form, location and
 * photos sent are stored (photos written to a temporary folder).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class StubServer {

    private static final Pattern USER_CASE_PATH = Pattern.compile("/user-cases/(\\d+)/status");
    private static final Pattern INSPECTION_PATH = Pattern.compile("/inspections/(\\d+)/(form|images|location|close)");
    private static final Pattern IMAGE_PART = Pattern.compile("machine_image_([0-9]|1[01])");

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Path imageDir;

    // State, guarded by this.
    private final Map<String, JsonObject> usersByEmail = new HashMap<>();
    private final Map<String, Integer> userIdByToken = new HashMap<>();
    private final Map<String, JsonObject> statusesByName = new HashMap<>();
    private final List<JsonObject> inspections = new ArrayList<>();
    private final Map<Integer, JsonObject> inspectionByUserCase = new HashMap<>();
    private final Map<Integer, String> forms = new HashMap<>();
    private final Map<Integer, double[]> locations = new HashMap<>();
    private final Map<Integer, Map<String, Long>> images = new HashMap<>();
    private JsonArray safeties, records, machineImages;

    private StubServer(int port) throws IOException {
        loadSeed();
        imageDir = Files.createTempDirectory("stubserver-images");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("Stub server did not start", e);
        }
    }

    /** The base url, with the trailing slash Retrofit needs. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        try (Stream<Path> paths = Files.walk(imageDir)) {
            paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        } catch (IOException ignored) {
            // the temporary folder is left behind
        }
    }

    public static void main(String[] args) {
        final StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        System.out.println(stub.url());
    }

    // ---- read-only state for tests ----

    /** The status of a user case (Pending, Accepted, Rejected, Closed), or null if there is no such case. */
    public synchronized String status(int userCaseId) {
        JsonObject inspection = inspectionByUserCase.get(userCaseId);
        return inspection == null ? null : userCase(inspection).get("status").getAsString();
    }

    public synchronized boolean closed(int userCaseId) {
        return "Closed".equals(status(userCaseId));
    }

    /** The form JSON last sent for a user case, or null. */
    public synchronized String form(int userCaseId) {
        return forms.get(userCaseId);
    }

    /** {lat, lng} last sent for a user case (NaN where a value was left out), or null. */
    public synchronized double[] location(int userCaseId) {
        double[] location = locations.get(userCaseId);
        return location == null ? null : location.clone();
    }

    /** Part name to size in bytes of the photos stored for a user case (empty if none). */
    public synchronized Map<String, Long> images(int userCaseId) {
        Map<String, Long> stored = images.get(userCaseId);
        return stored == null ? new LinkedHashMap<String, Long>() : new LinkedHashMap<>(stored);
    }

    // ---- seed ----

    private void loadSeed() throws IOException {
        JsonObject seed;
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IOException("seed.json is not on the class path");
            }
            seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        for (JsonElement user : seed.getAsJsonArray("users")) {
            usersByEmail.put(user.getAsJsonObject().get("email").getAsString(), user.getAsJsonObject());
        }
        for (JsonElement status : seed.getAsJsonArray("statuses")) {
            statusesByName.put(status.getAsJsonObject().get("name").getAsString(), status.getAsJsonObject());
        }
        Map<Integer, JsonObject> cities = byId(seed.getAsJsonArray("cities"));
        Map<Integer, JsonObject> groups = byId(seed.getAsJsonArray("groups"));
        Map<Integer, JsonObject> types = byId(seed.getAsJsonArray("types"));
        for (JsonObject type : types.values()) {
            type.add("group", groups.get(type.get("machine_group_id").getAsInt()));
        }
        // Each inspection is joined once with its type, group and city; "statuses" follows the user case's status.
        for (JsonElement element : seed.getAsJsonArray("inspections")) {
            JsonObject inspection = element.getAsJsonObject();
            JsonObject machine = inspection.getAsJsonObject("machine");
            machine.add("type", types.get(machine.get("machine_type_id").getAsInt()));
            machine.add("city", cities.get(machine.get("city_id").getAsInt()));
            inspection.addProperty("machine_id", machine.get("id").getAsString());
            inspection.addProperty("case_id", inspection.getAsJsonObject("cases").get("id").getAsString());
            setStatus(inspection, userCase(inspection).get("status").getAsString());
            inspections.add(inspection);
            inspectionByUserCase.put(userCase(inspection).get("id").getAsInt(), inspection);
        }
        safeties = seed.getAsJsonArray("safeties");
        records = seed.getAsJsonArray("records");
        machineImages = seed.getAsJsonArray("machine_images");
    }

    private static Map<Integer, JsonObject> byId(JsonArray array) {
        Map<Integer, JsonObject> map = new HashMap<>();
        for (JsonElement element : array) {
            map.put(element.getAsJsonObject().get("id").getAsInt(), element.getAsJsonObject());
        }
        return map;
    }

    private static JsonObject userCase(JsonObject inspection) {
        return inspection.getAsJsonObject("user_case");
    }

    private void setStatus(JsonObject inspection, String status) {
        userCase(inspection).addProperty("status", status);
        inspection.add("statuses", statusesByName.get(status));
    }

    // ---- requests ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            boolean post = "POST".equals(exchange.getRequestMethod());
            if (path.equals("/login") && post) {
                login(exchange);
                return;
            }
            Integer userId = userOf(exchange);
            if (userId == null) {
                message(exchange, 401, "error", "No autorizado");
                return;
            }
            Matcher userCasePath = USER_CASE_PATH.matcher(path);
            Matcher inspectionPath = INSPECTION_PATH.matcher(path);
            if (path.equals("/inspections/pending") && !post) {
                pending(exchange, userId);
            } else if (path.equals("/inspections/accepted") && !post) {
                accepted(exchange, userId);
            } else if (userCasePath.matches() && post) {
                changeStatus(exchange, userId, Integer.parseInt(userCasePath.group(1)));
            } else if (inspectionPath.matches() && post) {
                inspectionPost(exchange, userId, Integer.parseInt(inspectionPath.group(1)), inspectionPath.group(2));
            } else {
                message(exchange, 404, "error", "Ruta no encontrada");
            }
        } catch (RuntimeException e) {
            message(exchange, 400, "error", "Solicitud inválida: " + e.getMessage());
        } finally {
            exchange.close();
        }
    }

    private void login(HttpExchange exchange) throws IOException {
        Map<String, String> fields = formFields(new String(body(exchange), StandardCharsets.UTF_8));
        JsonObject result = new JsonObject();
        synchronized (this) {
            JsonObject user = usersByEmail.get(fields.get("email"));
            if (user == null || !user.get("password").getAsString().equals(fields.get("password"))) {
                message(exchange, 401, "error", "Usuario o contraseña incorrectos");
                return;
            }
            String token = UUID.randomUUID().toString();
            userIdByToken.put(token, user.get("id").getAsInt());
            result.addProperty("token", token);
            result.addProperty("name", user.get("name").getAsString());
        }
        send(exchange, 200, result);
    }

    private synchronized Integer userOf(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        return userIdByToken.get(authorization.substring("Bearer ".length()).trim());
    }

    private synchronized JsonArray casesWithStatus(int userId, String status) {
        JsonArray list = new JsonArray();
        for (JsonObject inspection : inspections) {
            JsonObject userCase = userCase(inspection);
            if (userCase.get("user_id").getAsInt() == userId && status.equals(userCase.get("status").getAsString())) {
                list.add(inspection);
            }
        }
        return list;
    }

    private void pending(HttpExchange exchange, int userId) throws IOException {
        String json;
        synchronized (this) {
            json = gson.toJson(casesWithStatus(userId, "Pending"));
        }
        send(exchange, 200, json);
    }

    private void accepted(HttpExchange exchange, int userId) throws IOException {
        String json;
        synchronized (this) {
            JsonObject result = new JsonObject();
            result.add("inspections", casesWithStatus(userId, "Accepted"));
            result.add("safeties", safeties);
            result.add("records", records);
            result.add("machine_images", machineImages);
            json = gson.toJson(result);
        }
        send(exchange, 200, json);
    }

    /** The user's inspection for a user case id, or null when there is none or it is another user's. */
    private synchronized JsonObject ownInspection(int userId, int userCaseId) {
        JsonObject inspection = inspectionByUserCase.get(userCaseId);
        return inspection != null && userCase(inspection).get("user_id").getAsInt() == userId ? inspection : null;
    }

    private void changeStatus(HttpExchange exchange, int userId, int userCaseId) throws IOException {
        String status = formFields(new String(body(exchange), StandardCharsets.UTF_8)).get("status");
        if (!"Accepted".equals(status) && !"Rejected".equals(status)) {
            message(exchange, 400, "error", "Estado inválido");
            return;
        }
        synchronized (this) {
            JsonObject inspection = ownInspection(userId, userCaseId);
            if (inspection == null) {
                message(exchange, 404, "error", "Inspección no encontrada");
                return;
            }
            setStatus(inspection, status);
        }
        message(exchange, 200, "success", "Accepted".equals(status) ? "Inspección aceptada" : "Inspección rechazada");
    }

    private void inspectionPost(HttpExchange exchange, int userId, int userCaseId, String action) throws IOException {
        byte[] body = body(exchange);
        if (ownInspection(userId, userCaseId) == null) {
            message(exchange, 404, "error", "Inspección no encontrada");
            return;
        }
        if (action.equals("form")) {
            String form = new String(body, StandardCharsets.UTF_8);
            if (gson.fromJson(form, JsonObject.class) == null) {
                message(exchange, 400, "error", "Formulario vacío");
                return;
            }
            synchronized (this) {
                forms.put(userCaseId, form);
            }
            message(exchange, 200, "success", "Formulario recibido");
        } else if (action.equals("images")) {
            String boundary = boundary(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (boundary == null) {
                message(exchange, 400, "error", "Se esperaba multipart/form-data");
                return;
            }
            Path folder = imageDir.resolve(String.valueOf(userCaseId));
            Files.createDirectories(folder);
            Map<String, Long> stored = new LinkedHashMap<>();
            for (Object[] part : fileParts(body, boundary)) {
                String name = (String) part[0];
                if (IMAGE_PART.matcher(name).matches()) {
                    byte[] content = (byte[]) part[1];
                    Files.write(folder.resolve(name), content);
                    stored.put(name, (long) content.length);
                }
            }
            synchronized (this) {
                if (!images.containsKey(userCaseId)) {
                    images.put(userCaseId, new LinkedHashMap<String, Long>());
                }
                images.get(userCaseId).putAll(stored);
            }
            message(exchange, 200, "success", "Imágenes recibidas");
        } else if (action.equals("location")) {
            JsonObject location = gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            if (location == null) {
                message(exchange, 400, "error", "Ubicación vacía");
                return;
            }
            double[] latLng = {coordinate(location, "lat"), coordinate(location, "lng")};
            synchronized (this) {
                locations.put(userCaseId, latLng);
            }
            message(exchange, 200, "success", "Ubicación guardada");
        } else {
            synchronized (this) {
                setStatus(inspectionByUserCase.get(userCaseId), "Closed");
            }
            message(exchange, 200, "success", "Inspección cerrada");
        }
    }

    private static double coordinate(JsonObject location, String name) {
        JsonElement value = location.get(name);
        return value == null || value.isJsonNull() ? Double.NaN : value.getAsDouble();
    }

    // ---- HTTP helpers ----

    private static byte[] body(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> formFields(String body) throws IOException {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    private void message(HttpExchange exchange, int code, String type, String text) throws IOException {
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.addProperty("text", text);
        JsonObject result = new JsonObject();
        result.add("message", message);
        send(exchange, code, result);
    }

    private void send(HttpExchange exchange, int code, JsonElement json) throws IOException {
        send(exchange, code, gson.toJson(json));
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- multipart/form-data ----

    private static String boundary(String contentType) {
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/form-data")) {
            return null;
        }
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        return m.find() ? m.group(1) : null;
    }

    /** The file parts of a multipart body, each as {name, content}; parts without a filename are skipped. */
    private static List<Object[]> fileParts(byte[] body, String boundary) {
        List<Object[]> parts = new ArrayList<>();
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        // The first delimiter has no leading CRLF.
        int pos = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        if (pos < 0) {
            return parts;
        }
        pos += delimiter.length - 2;
        while (pos + 2 <= body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            int headersStart = pos + 2;
            int headersEnd = indexOf(body, headerEnd, headersStart);
            int next = headersEnd < 0 ? -1 : indexOf(body, delimiter, headersEnd + 4);
            if (next < 0) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            String name = headerParam(headers, "name");
            if (name != null && headerParam(headers, "filename") != null) {
                parts.add(new Object[]{name, Arrays.copyOfRange(body, headersEnd + 4, next)});
            }
            pos = next + delimiter.length;
        }
        return parts;
    }

    private static String headerParam(String headers, String key) {
        Matcher m = Pattern.compile("(?i)[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}

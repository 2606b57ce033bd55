// Stand-in for the app's backend server: serves the ApiService calls over HTTP from an in-memory
// store, and a placeholder picture for each image.
package com.lanridex.bestdpandquotes.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class BackendStandIn {

    public static final String BASE_URL_PROPERTY = "api.base.url";
    public static final int CATEGORY_COUNT = 18;
    public static final int IMAGES_PER_CATEGORY = 25;
    public static final int PAGE_SIZE = 10;

    private static final byte[] PLACEHOLDER_PNG = solidPng(8, 8, 0xB0, 0xBE, 0xC5);

    private final Gson mGson = new Gson();
    private final MockWebServer mServer = new MockWebServer();
    /** Favourite count by image id, in category then image order (the order for equal counts). */
    private final Map<String, Integer> mCounts = new LinkedHashMap<>();
    private String mToken;

    public BackendStandIn() {
        for (int category = 1; category <= CATEGORY_COUNT; category++) {
            for (int n = 1; n <= IMAGES_PER_CATEGORY; n++) {
                mCounts.put(imageId(category, n), 0);
            }
        }
    }

    /** Starts on a free port of this machine and points the app's base-URL setting at it. */
    public void start() throws IOException {
        mServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        mServer.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty(BASE_URL_PROPERTY, getBaseUrl());
    }

    public void shutdown() throws IOException {
        mServer.shutdown();
    }

    public String getBaseUrl() {
        return mServer.url("/").toString();
    }

    public static String imageId(int category, int n) {
        return "c" + category + "-" + n;
    }

    public synchronized int getFavouriteCount(String imageId) {
        Integer count = mCounts.get(imageId);
        return count == null ? 0 : count;
    }

    public synchronized String getSavedToken() {
        return mToken;
    }

    private synchronized MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        String method = request.getMethod();

        if ("GET".equals(method) && path.equals("/categories")) {
            List<Integer> categories = new ArrayList<>();
            for (int category = 1; category <= CATEGORY_COUNT; category++) {
                categories.add(category);
            }
            return json(Collections.singletonMap("categories", categories));
        }
        if ("POST".equals(method) && path.equals("/images")) {
            JsonObject body = body(request);
            List<String> ids = new ArrayList<>();
            String prefix = "c" + field(body, "category_id") + "-";
            for (String id : mCounts.keySet()) {
                if (id.startsWith(prefix)) {
                    ids.add(id);
                }
            }
            return images(ids, pageNo(field(body, "page_no")));
        }
        if ("GET".equals(method) && path.equals("/trending")) {
            List<String> ids = new ArrayList<>(mCounts.keySet());
            // List.sort is stable, so equal counts keep the store's order.
            ids.sort((a, b) -> mCounts.get(b) - mCounts.get(a));
            return images(ids, pageNo(url.queryParameter("page_no")));
        }
        if ("POST".equals(method) && (path.equals("/favourite/save") || path.equals("/favourite/delete"))) {
            String imageId = field(body(request), "image_id");
            Integer count = imageId == null ? null : mCounts.get(imageId);
            if (count == null) {
                return new MockResponse().setResponseCode(404);
            }
            count = path.endsWith("save") ? count + 1 : Math.max(0, count - 1);
            mCounts.put(imageId, count);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("image_id", imageId);
            answer.put("favourite_count", count);
            return json(answer);
        }
        if ("POST".equals(method) && path.equals("/token")) {
            mToken = field(body(request), "token_id");
            return json(Collections.singletonMap("image_bean", new ArrayList<>()));
        }
        if ("GET".equals(method) && path.startsWith("/images/") && path.endsWith(".png")
                && mCounts.containsKey(path.substring("/images/".length(), path.length() - ".png".length()))) {
            return new MockResponse().setHeader("Content-Type", "image/png")
                    .setBody(new Buffer().write(PLACEHOLDER_PNG));
        }
        return new MockResponse().setResponseCode(404);
    }

    /** Page n (from 1) of the ids, each with its picture's URL on this server. */
    private MockResponse images(List<String> ids, int page) {
        List<Map<String, String>> items = new ArrayList<>();
        int from = (page - 1) * PAGE_SIZE;
        for (int i = Math.max(0, from); i < Math.min(ids.size(), from + PAGE_SIZE); i++) {
            Map<String, String> item = new LinkedHashMap<>();
            item.put("image_id", ids.get(i));
            item.put("image_url", mServer.url("/images/" + ids.get(i) + ".png").toString());
            items.add(item);
        }
        return json(Collections.singletonMap("image_bean", items));
    }

    private MockResponse json(Object answer) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(mGson.toJson(answer));
    }

    private JsonObject body(RecordedRequest request) {
        JsonObject body = mGson.fromJson(request.getBody().readUtf8(), JsonObject.class);
        return body == null ? new JsonObject() : body;
    }

    private static String field(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static int pageNo(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A width x height PNG of one colour: 8-bit RGB, rows unfiltered, one zlib stream. */
    private static byte[] solidPng(int width, int height, int red, int green, int blue) {
        byte[] raw = new byte[height * (1 + width * 3)];
        for (int y = 0, i = 0; y < height; y++) {
            raw[i++] = 0;
            for (int x = 0; x < width; x++) {
                raw[i++] = (byte) red;
                raw[i++] = (byte) green;
                raw[i++] = (byte) blue;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] chunk = new byte[512];
        while (!deflater.finished()) {
            idat.write(chunk, 0, deflater.deflate(chunk));
        }
        deflater.end();

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
        writeChunk(png, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height)
                .put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        writeChunk(png, "IDAT", idat.toByteArray());
        writeChunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void writeChunk(ByteArrayOutputStream png, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        png.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        png.write(typeBytes, 0, 4);
        png.write(data, 0, data.length);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }
}

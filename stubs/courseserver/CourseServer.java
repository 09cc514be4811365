// Stand-in for the course server behind Constant.PS_URL: it holds courses 1 to 1051 and answers
// each posted list request with the courses after its start, at most its count of them.
package courseserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public class CourseServer {

    static final int TOTAL = 1051;

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/course/list", exchange -> {
            Map<?, ?> request = new Gson().fromJson(new InputStreamReader(exchange.getRequestBody(), UTF_8), Map.class);
            int start = Integer.parseInt((String) request.get("start"));
            int end = Math.min(start + Integer.parseInt((String) request.get("count")), TOTAL);
            JsonArray courses = new JsonArray();
            for (int id = start + 1; id <= end; id++) {
                JsonObject course = new JsonObject();
                course.addProperty("courseid", id);
                course.addProperty("coursename", "足球课程" + id);
                courses.add(course);
            }
            JsonObject answer = new JsonObject();
            answer.add("courseList", courses);
            byte[] body = answer.toString().getBytes(UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}

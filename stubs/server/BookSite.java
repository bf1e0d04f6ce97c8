/*
 * Stand-in for the book, comic and game sites whose pages the app's source rules read (the assets
 * novel_rule.json, comic.json and game_rule.json, where {base} is the setting cotton.site.base):
 * plain HTML pages under /site/ with a search, a details page with its chapter list and a chapter
 * per book and comic, and a game site with category tags, a search and a page per game; pictures
 * are plain placeholders under /img/. A small HTTP server of its own on the loopback interface
 * (the app's API client refuses HTML from the API hosts, so the site can't share their address).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import javax.imageio.ImageIO;

public final class BookSite {
    /** id, title, author, intro; each book has three chapters, each comic three chapters of three pictures. */
    private static final String[][] BOOKS = {
            {"n1", "The River Clerk", "Mei Lin", "A clerk keeps the ledgers of a river town."},
            {"n2", "Lanterns of the North", "Wen Hao", "A lamp maker walks north to find a lost colour."},
    };
    private static final String[][] COMICS = {
            {"c1", "Paper Kites", "Aki", "Children build kites for a village festival."},
            {"c2", "Iron Garden", "Rui", "A robot tends the last garden of a city."},
    };
    /** id, title, tag, note. */
    private static final String[][] GAMES = {
            {"g1", "Stack Blocks", "Puzzle", "Stack the falling blocks."},
            {"g2", "Tiny Racer", "Racing", "Race round the lake."},
            {"g3", "Word Grid", "Puzzle", "Find the hidden words."},
    };

    private HttpServer http;

    /** Starts on the loopback interface; port 0 takes a free port (see {@link #port()}). */
    public BookSite start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", BookSite::handle);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BookSite site = new BookSite().start(Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("site.port", "8687")));
        System.out.println("Book site stand-in on http://localhost:" + site.port() + " (the app's -Dcotton.site.base)");
    }

    private static void handle(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "localhost:" + ex.getLocalAddress().getPort());
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/img/")) {
            send(ex, 200, "image/png", picture(path));
            return;
        }
        String[] p = path.replaceAll("/+$", "").split("/");
        String q = query(ex, "q").toLowerCase(Locale.ROOT);
        String page = p.length < 4 ? null : switch (p[2]) {
            case "book" -> book(base, p, q);
            case "comic" -> comic(base, p, q);
            default -> null;
        };
        if (p.length >= 3 && p[2].equals("game")) page = game(base, p, q, query(ex, "tag"));
        byte[] out = (page == null ? "<html><body>not found</body></html>" : page).getBytes(StandardCharsets.UTF_8);
        send(ex, page == null ? 404 : 200, "text/html; charset=utf-8", out);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A plain picture, one colour per name. */
    private static byte[] picture(String name) throws IOException {
        BufferedImage img = new BufferedImage(240, 320, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f).getRGB();
        for (int y = 0; y < 320; y++) for (int x = 0; x < 240; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** /site/book/search?q=, /site/book/{id}, /site/book/{id}/{chapter} */
    private static String book(String base, String[] p, String q) {
        if (p[3].equals("search")) {
            StringBuilder s = new StringBuilder("<ul id=\"results\">");
            for (String[] b : BOOKS) {
                if (matches(b, q)) s.append(li(base + "/site/book/" + b[0], b[1]));
            }
            return html("Search", s.append("</ul>").toString());
        }
        String[] b = find(BOOKS, p[3]);
        if (b == null) return null;
        if (p.length == 4) {
            StringBuilder s = new StringBuilder("<h1>" + b[1] + "</h1><p class=\"author\">" + b[2]
                    + "</p><img id=\"cover\" src=\"" + base + "/img/" + b[0] + ".png\"/><p class=\"intro\">" + b[3]
                    + "</p><ul id=\"chapters\">");
            for (int c = 1; c <= 3; c++) s.append(li(base + "/site/book/" + b[0] + "/" + c, "Chapter " + c));
            return html(b[1], s.append("</ul>").toString());
        }
        int c = Integer.parseInt(p[4]);
        StringBuilder s = new StringBuilder("<h2>Chapter " + c + "</h2><div id=\"content\">");
        for (int i = 1; i <= 40; i++) {
            s.append("<p>").append(b[1]).append(", chapter ").append(c).append(", paragraph ").append(i)
                    .append(": the rain kept on over the roofs while the lamps were lit one by one.</p>");
        }
        return html(b[1], s.append("</div>").toString());
    }

    /** /site/comic/search?q=, /site/comic/{id}, /site/comic/{id}/{chapter} */
    private static String comic(String base, String[] p, String q) {
        if (p[3].equals("search")) {
            StringBuilder s = new StringBuilder();
            for (String[] c : COMICS) {
                if (matches(c, q)) {
                    s.append("<div class=\"item\"><a href=\"/site/comic/").append(c[0]).append("\"><img src=\"").append(base)
                            .append("/img/").append(c[0]).append(".png\"/></a><h3>").append(c[1])
                            .append("</h3><span class=\"author\">").append(c[2]).append("</span></div>");
                }
            }
            return html("Search", s.toString());
        }
        String[] c = find(COMICS, p[3]);
        if (c == null) return null;
        if (p.length == 4) {
            StringBuilder s = new StringBuilder("<h1>" + c[1] + "</h1><p class=\"intro\">" + c[3] + "</p><ul id=\"chapters\">");
            for (int n = 1; n <= 3; n++) s.append(li("/site/comic/" + c[0] + "/" + n, "Episode " + n));
            return html(c[1], s.append("</ul>").toString());
        }
        StringBuilder s = new StringBuilder("<div id=\"pages\">");
        for (int i = 1; i <= 3; i++) {
            s.append("<img data-src=\"").append(base).append("/img/").append(c[0]).append('-').append(p[4]).append('-')
                    .append(i).append(".png\"/>");
        }
        return html(c[1], s.append("</div>").toString());
    }

    /** /site/game (all, or ?tag=), /site/game/search?q=, /site/game/play/{id} */
    private static String game(String base, String[] p, String q, String tag) {
        if (p.length == 5 && p[3].equals("play")) {
            String[] g = find(GAMES, p[4]);
            return g == null ? null : html(g[1], "<h1>" + g[1] + "</h1><canvas id=\"game\"></canvas><p>" + g[3] + "</p>");
        }
        boolean search = p.length == 4 && p[3].equals("search");
        StringBuilder s = new StringBuilder("<ul id=\"tags\">");
        s.append(li(base + "/site/game", "All")).append(li(base + "/site/game?tag=Puzzle", "Puzzle"))
                .append(li(base + "/site/game?tag=Racing", "Racing")).append("</ul><ul id=\"games\">");
        for (String[] g : GAMES) {
            if (search ? matches(g, q) : tag.isEmpty() || g[2].equals(tag)) {
                s.append("<li><a href=\"/site/game/play/").append(g[0]).append("\">").append(g[1]).append("</a><img src=\"")
                        .append(base).append("/img/").append(g[0]).append(".png\"/><span>").append(g[2])
                        .append("</span><span>").append(g[3]).append("</span></li>");
            }
        }
        return html("Games", s.append("</ul>").toString());
    }

    private static boolean matches(String[] row, String q) {
        return !q.isEmpty() && (row[1].toLowerCase(Locale.ROOT).contains(q) || row[2].toLowerCase(Locale.ROOT).contains(q));
    }

    private static String[] find(String[][] rows, String id) {
        for (String[] r : rows) if (r[0].equals(id)) return r;
        return null;
    }

    private static String li(String href, String text) {
        return "<li><a href=\"" + href + "\">" + text + "</a></li>";
    }

    private static String html(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body + "</body></html>";
    }

    private static String query(HttpExchange ex, String name) {
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return "";
        for (String kv : raw.split("&")) {
            String[] a = kv.split("=", 2);
            if (a[0].equals(name)) return URLDecoder.decode(a.length > 1 ? a[1] : "", StandardCharsets.UTF_8).trim();
        }
        return "";
    }
}

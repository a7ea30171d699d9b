package net.cytenix.Pathe2.images;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Builds the URL of an image of the backend in the size a place shows it in. A file name becomes
 * "{base}images/{format}/{file name}"; a value that is a URL already is kept, with its "{format}"
 * part filled in when it has one.
 */
@Singleton
public class ImageService {

    /**
     * The sizes images are shown in, by the path segment of each and the size in pixels the
     * images of it have (posters are 2:3, stills and banners 16:9).
     */
    public enum ImageFormat {
        NORMAL_MOVIE_POSTER_FORMAT("poster-normal", 200, 300),
        LARGE_MOVIE_POSTER_FORMAT("poster-large", 400, 600),
        SEARCH_POSTER_FORMAT("poster-search", 100, 150),
        SMALL_STILL_FORMAT("still-small", 320, 180),
        STILL_FORMAT("still", 1280, 720),
        NORMAL_BANNER_FORMAT("banner-normal", 1280, 720),
        CINEMA_HEADER_FORMAT("cinema-header", 1280, 720),
        PAYMENT_BRAND_FORMAT("payment-brand", 100, 100);

        private final String path;
        private final int width;
        private final int height;

        ImageFormat(String path, int width, int height) {
            this.path = path;
            this.width = width;
            this.height = height;
        }

        public String getPath() {
            return path;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    private final NetworkService networkService;

    @Inject
    public ImageService(NetworkService networkService) {
        this.networkService = networkService;
    }

    /**
     * Null for a null or empty file name.
     */
    public String getImageUrl(String fileName, ImageFormat format) {
        if (fileName == null || fileName.isEmpty()) {
            return null;
        }
        if (fileName.startsWith("http://") || fileName.startsWith("https://")) {
            return fileName.replace("{format}", format.getPath());
        }
        String file = fileName.startsWith("/") ? fileName.substring(1) : fileName;
        return networkService.baseUrl() + "images/" + format.getPath() + "/" + file;
    }
}

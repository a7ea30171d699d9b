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
     * The sizes images are shown in, by the path segment of each.
     */
    public enum ImageFormat {
        NORMAL_MOVIE_POSTER_FORMAT("poster-normal"),
        LARGE_MOVIE_POSTER_FORMAT("poster-large"),
        SMALL_STILL_FORMAT("still-small"),
        NORMAL_BANNER_FORMAT("banner-normal"),
        CINEMA_HEADER_FORMAT("cinema-header"),
        PAYMENT_BRAND_FORMAT("payment-brand");

        private final String path;

        ImageFormat(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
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

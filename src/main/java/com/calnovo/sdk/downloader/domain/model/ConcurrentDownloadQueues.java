/*
 * Keeps two page-prioritized download queues, one for items of type 0 (PDF) and one for type 2
 * (HTML), behind a single lock shared by every method that changes them. The add methods route
 * items by type, while peek and poll choose a queue from the priority mode and fall back to the
 * other queue when the preferred one is empty. Prioritized position and threshold distance are
 * passed on to the underlying queues, which reorder their items whenever either value changes.
 */
package com.calnovo.sdk.downloader.domain.model;

import com.calnovo.sdk.downloader.data.db.DownloadMetadataTable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collection;

public class ConcurrentDownloadQueues {
    /**
     * MODE_HTML and MODE_PDF are the only values the queue choice compares against; any other mode
     * makes peek and poll draw from the HTML queue.
     */
    public static final int MODE_HTML = 1;
    public static final int MODE_PDF = 0;
    private static final int INITIAL_CAPACITY = 200;
    private final PrioritizedDownloadQueue htmlQueue;
    /**
     * Guards both queues and priorityMode together, so a queue choice and the peek or poll that
     * follows it happen as one step.
     */
    private final Object lock = new Object();
    private final PrioritizedDownloadQueue pdfQueue;
    /**
     * Defaults to 0, which equals MODE_PDF, so a new instance prefers PDF items.
     */
    private int priorityMode;

    /**
     * Source-only marker for int parameters that should hold MODE_PDF or MODE_HTML; nothing checks
     * it at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PriorityMode {
    }

    public ConcurrentDownloadQueues() {
        PrioritizedDownloadQueue pdfQueue2 = new PrioritizedDownloadQueue(INITIAL_CAPACITY);
        this.pdfQueue = pdfQueue2;
        PrioritizedDownloadQueue htmlQueue2 = new PrioritizedDownloadQueue(INITIAL_CAPACITY);
        this.htmlQueue = htmlQueue2;
    }

    /**
     * A null collection is ignored, and the items are added without any type check.
     */
    public void addAllHtmlItems(Collection<? extends DownloadMetadataTable> col) {
        if (col != null) {
            synchronized (this.lock) {
                this.htmlQueue.addAll(col);
            }
        }
    }

    public void addAllPdfItems(Collection<? extends DownloadMetadataTable> col) {
        if (col != null) {
            synchronized (this.lock) {
                this.pdfQueue.addAll(col);
            }
        }
    }

    /**
     * Throws IllegalArgumentException for any type other than 2, whereas addItem drops such items
     * silently.
     */
    public void addHtmlItem(DownloadMetadataTable item) {
        if (item.getType() == 2) {
            synchronized (this.lock) {
                this.htmlQueue.add(item);
            }
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Type 2 goes to the HTML queue, type 0 to the PDF queue, and any other type returns without
     * adding anything.
     */
    public void addItem(DownloadMetadataTable item) {
        PrioritizedDownloadQueue queue;
        synchronized (this.lock) {
            if (item.getType() == 2) {
                queue = this.htmlQueue;
            } else if (item.getType() == 0) {
                queue = this.pdfQueue;
            } else {
                return;
            }
            queue.add(item);
        }
    }

    public void addPdfItem(DownloadMetadataTable item) {
        if (item.getType() == 0) {
            synchronized (this.lock) {
                this.pdfQueue.add(item);
            }
            return;
        }
        throw new IllegalArgumentException();
    }

    public void clearAll() {
        synchronized (this.lock) {
            // Resetting both positions to 0 means a later setPrioritizedPosition with any nonzero
            // page counts as a change; the threshold distance is not reset.
            this.pdfQueue.setPrioritizedPosition(0);
            this.htmlQueue.setPrioritizedPosition(0);
            this.pdfQueue.clear();
            this.htmlQueue.clear();
        }
    }

    public int getPrioritizedPositionHtml() {
        int prioritizedPosition;
        synchronized (this.lock) {
            prioritizedPosition = this.htmlQueue.getPrioritizedPosition();
        }
        return prioritizedPosition;
    }

    public int getPrioritizedPositionPdf() {
        int prioritizedPosition;
        synchronized (this.lock) {
            prioritizedPosition = this.pdfQueue.getPrioritizedPosition();
        }
        return prioritizedPosition;
    }

    public int getPriorityMode() {
        int i;
        synchronized (this.lock) {
            i = this.priorityMode;
        }
        return i;
    }

    public int getThresholdDistance() {
        return this.pdfQueue.getThresholdDistance();
    }

    public DownloadMetadataTable peek() {
        PrioritizedDownloadQueue queue;
        synchronized (this.lock) {
            // Example: in MODE_PDF with three PDF items the PDF queue is used, but with none the
            // HTML queue is used even when it is also empty, giving null; in MODE_HTML an empty
            // HTML queue falls back to PDF.
            if ((this.priorityMode == MODE_PDF && this.pdfQueue.size() > 0) || (this.priorityMode == MODE_HTML && this.htmlQueue.size() <= 0)) {
                queue = this.pdfQueue;
            } else {
                queue = this.htmlQueue;
            }
            return queue.peek();
        }
    }

    public DownloadMetadataTable poll() {
        PrioritizedDownloadQueue queue;
        synchronized (this.lock) {
            if ((this.priorityMode == MODE_PDF && this.pdfQueue.size() > 0) || (this.priorityMode == MODE_HTML && this.htmlQueue.size() <= 0)) {
                queue = this.pdfQueue;
            } else {
                queue = this.htmlQueue;
            }
            return queue.poll();
        }
    }

    /**
     * Uses the same queue choice as poll(), but with the given mode in place of the stored one,
     * which stays unchanged.
     */
    public DownloadMetadataTable poll(@PriorityMode int priority) {
        PrioritizedDownloadQueue queue;
        DownloadMetadataTable item;
        synchronized (this.lock) {
            if ((priority == MODE_PDF && this.pdfQueue.size() > 0) || (priority == MODE_HTML && this.htmlQueue.size() <= 0)) {
                queue = this.pdfQueue;
            } else {
                queue = this.htmlQueue;
            }
            item = queue.poll();
        }
        return item;
    }

    /**
     * Searches the PDF queue first and the HTML queue only when the item was not found there.
     */
    public boolean remove(DownloadMetadataTable item) {
        boolean remove;
        synchronized (this.lock) {
            remove = this.pdfQueue.remove(item);
            if (!remove) {
                remove = this.htmlQueue.remove(item);
            }
        }
        return remove;
    }

    public boolean removeHtmlItem(DownloadMetadataTable item) {
        boolean remove;
        synchronized (this.lock) {
            remove = this.htmlQueue.remove(item);
        }
        return remove;
    }

    public boolean removePdfItem(DownloadMetadataTable item) {
        boolean remove;
        synchronized (this.lock) {
            remove = this.pdfQueue.remove(item);
        }
        return remove;
    }

    public void setPrioritizedPositionHtml(int pageNumber) {
        synchronized (this.lock) {
            this.htmlQueue.setPrioritizedPosition(pageNumber);
        }
    }

    public void setPrioritizedPositionPdf(int pageNumber) {
        synchronized (this.lock) {
            this.pdfQueue.setPrioritizedPosition(pageNumber);
        }
    }

    public void setPriorityMode(@PriorityMode int priorityMode) {
        synchronized (this.lock) {
            this.priorityMode = priorityMode;
        }
    }

    /**
     * Applied to both queues; each queue turns a negative value into Integer.MAX_VALUE, which
     * switches the threshold off.
     */
    public void setThresholdDistance(int thresholdDistance) {
        synchronized (this.lock) {
            this.pdfQueue.setThresholdDistance(thresholdDistance);
            this.htmlQueue.setThresholdDistance(thresholdDistance);
        }
    }

    public int size() {
        return this.htmlQueue.size() + this.pdfQueue.size();
    }

    public int sizeHtml() {
        return this.htmlQueue.size();
    }

    public int sizePdf() {
        return this.pdfQueue.size();
    }
}

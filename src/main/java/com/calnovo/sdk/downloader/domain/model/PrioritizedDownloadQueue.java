/*
 * Holds download items in a priority queue ordered by how close each item's page number is to a
 * prioritized position, with a parallel list that keeps every item so the heap can be rebuilt.
 * Changing the position or the threshold distance clears the heap and re-adds all items from the
 * list, because a PriorityQueue does not reorder stored elements when its comparator's inputs
 * change. Adds and removals update both collections together.
 */
package com.calnovo.sdk.downloader.domain.model;

import com.calnovo.sdk.downloader.data.db.DownloadMetadataTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;

class PrioritizedDownloadQueue {
    private final List<DownloadMetadataTable> data;
    private final PriorityQueue<DownloadMetadataTable> queue;
    int prioritizedPosition;
    /**
     * Integer.MAX_VALUE means no item ever counts as beyond the threshold.
     */
    int thresholdDistance = Integer.MAX_VALUE;

    /**
     * Orders items by the distance of their page from the prioritized position;
     * items farther away than the threshold distance come last.
     */
    private class PageDistanceComparator implements Comparator<DownloadMetadataTable> {
        PageDistanceComparator() {
        }

        @Override
        public int compare(DownloadMetadataTable o1, DownloadMetadataTable o2) {
            // An item exactly on the prioritized position sorts ahead of the other item.
            if (PrioritizedDownloadQueue.this.prioritizedPosition == o1.getPageNumber()) {
                return -1;
            }
            if (PrioritizedDownloadQueue.this.prioritizedPosition == o2.getPageNumber()) {
                return 1;
            }
            // A negative distance means the page lies after the position: for position 10, page 12
            // gives -2 and page 8 gives 2.
            int distance1 = PrioritizedDownloadQueue.this.prioritizedPosition - o1.getPageNumber();
            int distance2 = PrioritizedDownloadQueue.this.prioritizedPosition - o2.getPageNumber();
            int absDistance1 = Math.abs(distance1);
            int absDistance2 = Math.abs(distance2);
            if (absDistance1 > PrioritizedDownloadQueue.this.thresholdDistance && absDistance2 > PrioritizedDownloadQueue.this.thresholdDistance) {
                // When both are beyond the threshold, pages after the position come before pages
                // ahead of it; among pages after, lower numbers come first (15 before 20), and
                // among pages before, higher numbers come first (5 before 2).
                if (distance1 <= 0 || distance2 >= 0) {
                    if (distance1 >= 0 || distance2 <= 0) {
                        return distance1 < 0 ? o1.getPageNumber() - o2.getPageNumber() : o2.getPageNumber() - o1.getPageNumber();
                    }
                    return -1;
                }
                return 1;
            } else if (absDistance1 > PrioritizedDownloadQueue.this.thresholdDistance) {
                return 1;
            } else {
                if (absDistance2 > PrioritizedDownloadQueue.this.thresholdDistance) {
                    return -1;
                }
                if (absDistance1 < absDistance2) {
                    return -1;
                }
                if (absDistance1 > absDistance2) {
                    return 1;
                }
                // Equal distances favour the page after the position: for position 10, page 12
                // (distance -2) sorts before page 8 (distance 2).
                if (distance1 < distance2) {
                    return -1;
                }
                return distance1 > distance2 ? 1 : 0;
            }
        }
    }

    public PrioritizedDownloadQueue(int initialCapacity) {
        this.data = new ArrayList<>(initialCapacity);
        this.queue = new PriorityQueue<>(initialCapacity, new PageDistanceComparator());
    }

    private void rePrioritizeQueue() {
        this.queue.clear();
        this.queue.addAll(this.data);
    }

    public void add(DownloadMetadataTable item) {
        this.data.add(item);
        this.queue.offer(item);
    }

    public void addAll(Collection<? extends DownloadMetadataTable> items) {
        this.data.addAll(items);
        this.queue.addAll(items);
    }

    public void clear() {
        this.data.clear();
        this.queue.clear();
    }

    public int getPrioritizedPosition() {
        return this.prioritizedPosition;
    }

    public int getThresholdDistance() {
        return this.thresholdDistance;
    }

    public DownloadMetadataTable peek() {
        return this.queue.peek();
    }

    public DownloadMetadataTable poll() {
        // The list removal uses equals and drops only the first matching entry.
        DownloadMetadataTable item = this.queue.poll();
        if (item != null) {
            this.data.remove(item);
        }
        return item;
    }

    public boolean remove(DownloadMetadataTable item) {
        // The list decides whether the item is present; the heap is touched only when the list
        // held it.
        boolean removed = this.data.remove(item);
        if (removed) {
            this.queue.remove(item);
        }
        return removed;
    }

    public void setPrioritizedPosition(int prioritizedPosition) {
        if (this.prioritizedPosition != prioritizedPosition) {
            this.prioritizedPosition = prioritizedPosition;
            rePrioritizeQueue();
        }
    }

    public void setThresholdDistance(int thresholdDistance) {
        // A negative threshold is stored as Integer.MAX_VALUE, which turns the threshold off.
        if (thresholdDistance < 0) {
            thresholdDistance = Integer.MAX_VALUE;
        }
        if (this.thresholdDistance != thresholdDistance) {
            this.thresholdDistance = thresholdDistance;
            rePrioritizeQueue();
        }
    }

    /**
     * The size comes from the heap, which holds the same items as the list.
     */
    public int size() {
        return this.queue.size();
    }
}

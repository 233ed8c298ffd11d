/*
 * Queues and runs issue downloads on one background worker thread. addNewDownloads writes the
 * issue's rows to the database, including one metadata row per file to fetch and a priority row.
 * The worker then repeatedly picks an issue from the priority rows, loads its pending files into
 * PDF and HTML queues, and hands them to a MultipleDownloadManager. That manager reports back
 * through callbacks, which update download status, per-page and per-story counters and progress
 * for the status callback. Public calls change the flags and fields the worker reads;
 * stopCurrentDownload ends the current manager so the loop re-selects an issue.
 */
package com.calnovo.sdk.downloader;

import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseIntArray;

import app.analytics3.AnalyticsTracker;
import com.calnovo.core.domain.exception.CalnovoErrorType;
import com.calnovo.sdk.base.data.db.DatabaseRepository;
import com.calnovo.sdk.base.domain.connectivity.ConnectivityRepository;
import com.calnovo.sdk.base.presentation.utils.StringUtils;
import com.calnovo.sdk.downloader.data.db.DownloadMetadataTable;
import com.calnovo.sdk.downloader.data.db.DownloadPriorityTable;
import com.calnovo.sdk.downloader.data.db.IssuesTable;
import com.calnovo.sdk.downloader.data.db.PdfTable;
import com.calnovo.sdk.downloader.data.db.PublicationsTable;
import com.calnovo.sdk.downloader.data.network.model.AdDto;
import com.calnovo.sdk.downloader.data.network.model.ImageDto;
import com.calnovo.sdk.downloader.data.network.model.PageDto;
import com.calnovo.sdk.downloader.data.network.model.SectionDto;
import com.calnovo.sdk.downloader.data.network.model.StoryDto;
import com.calnovo.sdk.downloader.data.network.model.StorySectionDto;
import com.calnovo.sdk.downloader.domain.DownloadIssueKey;
import com.calnovo.sdk.downloader.domain.DownloadStatus;
import com.calnovo.sdk.downloader.domain.model.ConcurrentDownloadQueues;
import com.calnovo.sdk.downloader.presentation.PausedStatus;
import com.calnovo.sdk.downloader.presentation.model.DownloadIssueRequest;
import com.calnovo.sdk.filesystem.FileSystemRepository;
import com.calnovo.sdk.reader.ReaderFilesWritterKt;
import com.calnovo.sdk.reader.domain.ReaderSearchRepository;
import com.calnovo.sdk.story.data.db.AdsTable;
import com.calnovo.sdk.story.data.db.StoriesImageTable;
import com.calnovo.sdk.story.data.db.StoriesTable;
import com.calnovo.sdk.story.data.db.StoryPdfTable;

import java.io.File;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.URL;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.inject.Inject;

/**
 * Holds state shared between caller threads and one worker thread; the synchronized methods and
 * the worker's final block lock on this instance.
 */
public class DownloaderEngine {

  static final String TAG = DownloaderEngine.class.getSimpleName();
  private final DatabaseRepository databaseRepository;
  private final ConnectivityRepository connectivityRepository;
  private final FileSystemRepository fileSystemRepository;
  private final ReaderSearchRepository searchRepository;
  /**
   * Set by the worker while its loop runs; volatile so waitUntilEngineStops on another thread sees
   * the current value.
   */
  private volatile boolean isRunning;
  /**
   * Non-null only while a worker exists; the worker clears it under the lock, so startEngine
   * creates at most one worker.
   */
  private Thread workerThread;
  /**
   * Pending file count per PDF page number for the current issue, rebuilt by createDownloadQueues
   * and counted down as files arrive; a page with a PDF and a thumbnail starts at 2.
   */
  private SparseIntArray itemsPerPdfPage;
  /**
   * Pending file count per story id for the current issue, counted the same way as itemsPerPdfPage
   * but for HTML items.
   */
  private SparseIntArray itemsPerStoryId;
  private ConcurrentDownloadQueues queues;
  private DownloaderStatusCallback statusCallback;
  private Downloader downloader;
  private DownloadIssueKey currentDownloadKey;
  private MultipleDownloadManager multipleDownloadManager;
  /**
   * One-shot page and mode for the next issue the worker loads, set by
   * changeCurrentIssueModeAndPage; createDownloadQueues uses them and resets them to null, and
   * with null it uses 0.
   */
  private Integer nextPageToUse;
  private Integer nextModeToUse;
  /**
   * Volatile stop flag checked by the worker loop; set by stopEngine, by network and mobile-data
   * errors, and after too many retries.
   */
  private volatile boolean cancelled;

  /**
   * Mode values passed to changeCurrentIssueModeAndPage and stored as the queues' priority mode.
   */
  public static final int PDF = 0;
  public static final int HTML = 1;

  @Inject public DownloaderEngine(DatabaseRepository databaseRepository,
      ConnectivityRepository connectivityRepository, FileSystemRepository fileSystemRepository,
      ReaderSearchRepository searchRepository) {
    this.databaseRepository = databaseRepository;
    this.connectivityRepository = connectivityRepository;
    this.fileSystemRepository = fileSystemRepository;
    this.searchRepository = searchRepository;
    itemsPerPdfPage = new SparseIntArray();
    itemsPerStoryId = new SparseIntArray();
    queues = new ConcurrentDownloadQueues();
    downloader = new Downloader();
  }

  /**
   * Returns false, with the error logged, when any step throws; true once the issue's rows are
   * written and the current download has been asked to stop.
   */
  public boolean addNewDownloads(DownloadIssueRequest downloadIssueRequest) {
    synchronized (this) {
      try {
        // Folders and story HTML files are created on disk before the database transaction, so the
        // paths written by createData refer to existing directories.
        fileSystemRepository.createIssueStructure(downloadIssueRequest.getPublicationId(),
            downloadIssueRequest.getIssueId(), downloadIssueRequest.getStories());
        createStoryHtmlFiles(downloadIssueRequest.getPublicationId(),
            downloadIssueRequest.getIssueId(), downloadIssueRequest.getStories());
        // createData throws when it found no file to download, so an issue with nothing to fetch
        // ends as a false return.
        databaseRepository.callInTransaction(() -> createData(downloadIssueRequest));
        // createData gave this issue the newest priority timestamp; stopping the running manager
        // lets the worker loop choose again from the priority rows.
        stopCurrentDownload();
      } catch (Exception e) {
        timber.log.Timber.e("Error creating download: " + e);
        return false;
      }
      return true;
    }
  }

  /**
   * Builds every database row for one issue inside the caller's transaction and returns null only
   * because callInTransaction needs a callable. Metadata rows carry a type code: 0 PDF page, 1 PDF
   * thumbnail, 2 story thumbnail or image, 3 ad, 4 cover image, 5 CSS, 6 font, 7 template image.
   * The worker groups and counts files by these codes, so a new file kind needs a code handled in
   * createDownloadQueues and handleItemDownloaded.
   */
  private Void createData(DownloadIssueRequest downloadIssueRequest) throws Exception {
    final PublicationsTable publicationTable =
        new PublicationsTable(downloadIssueRequest.getPublicationId(),
            downloadIssueRequest.getPublicationName(), downloadIssueRequest.getAllowPDF(),
            downloadIssueRequest.getAllowXML());
    databaseRepository.createOrUpdatePublication(publicationTable);
    final IssuesTable issue = new IssuesTable(downloadIssueRequest.getIssueId(),
        downloadIssueRequest.getIssueLegacyId(), publicationTable, downloadIssueRequest.getIssueName(),
        downloadIssueRequest.getCoverImage(), downloadIssueRequest.getHasPDF(),
        downloadIssueRequest.getHasXML(), downloadIssueRequest.getAllowPDF(),
        downloadIssueRequest.getAllowXML(),
        fileSystemRepository.getIssueDir(downloadIssueRequest.getPublicationId(),
            downloadIssueRequest.getIssueId()).getAbsolutePath(),
        downloadIssueRequest.isRightToLeft(), downloadIssueRequest.getPublishDate(),
        downloadIssueRequest.getOwnerUserID(), downloadIssueRequest.getOwnerAuthType(),
        DownloadStatus.DOWNLOADING.ordinal());
    // Any earlier row for this issue id is removed first; a failed delete is only logged so the
    // new issue row is still written.
    try {
      databaseRepository.deleteIssueByIssueId(downloadIssueRequest.getIssueId());
    } catch (SQLException exception) {
      timber.log.Timber.e("Error while trying to delete issue before starting download: "
          + exception.getLocalizedMessage());
    }
    databaseRepository.createOrUpdateIssue(issue);
    // Maps a trimmed folio number to its stored page, used later to link stories to pages; pages
    // with an empty folio are left out and a repeated folio keeps the later page.
    Map<String, PdfTable> pdfTables = new HashMap<>();
    List<DownloadMetadataTable> downloadMetadataTables = new ArrayList<>();
    File issueDir;
    // PDF rows are made only when the publication allows PDF and the issue has it; each page
    // yields two metadata rows sharing the page index, so itemsPerPdfPage counts 2 for it.
    if (downloadIssueRequest.getAllowPDF() && downloadIssueRequest.getHasPDF()) {
      for (PageDto pageDto : downloadIssueRequest.getPages()) {
        downloadMetadataTables.add(
            new DownloadMetadataTable(downloadIssueRequest.getPublicationId(),
                downloadIssueRequest.getIssueId(), pageDto.getSrc(),
                fileSystemRepository.getPdfFile(downloadIssueRequest.getPublicationId(),
                    downloadIssueRequest.getIssueId(), pageDto.getIndex()).toString(), null, null,
                pageDto.getIndex(), 0));
        String legacyNumber = pageDto.getFolioNumber().trim();
        final PdfTable pdf =
            new PdfTable(pageDto.getIndex(), legacyNumber, pageDto.getThumbnail(), issue);
        databaseRepository.createOrUpdatePage(pdf);
        if (!legacyNumber.isEmpty()) {
          pdfTables.put(pageDto.getFolioNumber().trim(), pdf);
        }
        downloadMetadataTables.add(
            new DownloadMetadataTable(downloadIssueRequest.getPublicationId(),
                downloadIssueRequest.getIssueId(), pageDto.getThumbnail(),
                fileSystemRepository.getPdfThumbFile(downloadIssueRequest.getPublicationId(),
                    downloadIssueRequest.getIssueId(), pageDto.getIndex()).toString(), null, null,
                pageDto.getIndex(), 1));
      }
    }
    // The HTML branch runs only when XML is both allowed and present; a malformed cover URL here
    // is not caught and ends the whole transaction.
    if (downloadIssueRequest.getAllowXML() && downloadIssueRequest.getHasXML()) {
      issueDir = fileSystemRepository.getIssueDir(downloadIssueRequest.getPublicationId(),
          downloadIssueRequest.getIssueId());
      File coverImageFile =
          new File(issueDir, fileSystemRepository.getFileNameFromUrl(new URL(
              downloadIssueRequest.getCoverImage())));
      downloadMetadataTables.add(
          new DownloadMetadataTable(downloadIssueRequest.getPublicationId(),
              downloadIssueRequest.getIssueId(), issue.getCoverImage(), coverImageFile.toString(),
              null, null, 0, 4));
      // Groups ads by the story id they attach to, as a pair of sets: ads shown before the story
      // and ads shown after it. TreeSet keeps them in AdDto's natural order and drops any two that
      // compare equal.
      SparseArray<Pair<TreeSet<AdDto>, TreeSet<AdDto>>> adsByRelativeObjectId = new SparseArray<>();
      if (downloadIssueRequest.getAds() != null) {
        for (AdDto adDto : downloadIssueRequest.getAds()) {
          final int relativeObjectId = adDto.getRelativeObjectId();
          Pair<TreeSet<AdDto>, TreeSet<AdDto>> ads = adsByRelativeObjectId.get(relativeObjectId);
          if (ads == null) {
            ads = new Pair<>(new TreeSet<>(), new TreeSet<>());
            adsByRelativeObjectId.put(relativeObjectId, ads);
          }

          // ads placed "before" a story go first, all others after it
          final String position = adDto.getPosition();
          if (position.equals("before")) {
            ads.first.add(adDto);
          } else {
            ads.second.add(adDto);
          }
        }
      }
      // Running position shared by ads and stories in reading order, starting at 1. With one story
      // that has one before-ad and one after-ad: the before-ad gets 1, the story's files and index
      // get 2, the after-ad gets 3, and the next story starts at 4.
      int storyIndex = 1;
      for (StoryDto storyDto : downloadIssueRequest.getStories()) {
        final File storyDir = fileSystemRepository.getStoryDir(downloadIssueRequest.getPublicationId(),
            downloadIssueRequest.getIssueId(), storyDto.getId());
        // Saved now with index 0 so the ad, image and search rows below can refer to it; it is
        // saved again once its index is known.
        final StoriesTable story = new StoriesTable(0, storyDto.getId(), issue, storyDto.getThumbnail(),
            storyDto.getTitle(), storyDto.getIntro(), storyDto.getPageRange(),
            getStorySectionName(downloadIssueRequest.getSections(), storyDto.getId()));
        databaseRepository.createOrUpdateStory(story);
        searchRepository.saveSearchableContent(story, storyDto.getContent());
        final Pair<TreeSet<AdDto>, TreeSet<AdDto>> ads = adsByRelativeObjectId.get(storyDto.getId());
        if (ads != null) {
          // Before-ads take the current index and advance it, so the story itself lands after
          // them; an ad with a malformed URL or no file name is skipped and consumes no index.
          for (AdDto adDto : ads.first) {
            try {
              String fileName = fileSystemRepository.getFileNameFromUrl(
                  new URL(adDto.getIssuePdfImageAdDto().getLocalFileUrl()));

              if (!StringUtils.isEmptyOrNull(fileName)) {
                File storyAdFile = new File(
                    fileSystemRepository.getAdsDir(downloadIssueRequest.getPublicationId(),
                        downloadIssueRequest.getIssueId()), fileName);
                downloadMetadataTables.add(
                    new DownloadMetadataTable(downloadIssueRequest.getPublicationId(),
                        downloadIssueRequest.getIssueId(),
                        adDto.getIssuePdfImageAdDto().getLocalFileUrl(), storyAdFile.toString(),
                        storyDto.getId(), adDto.getId(), storyIndex, 3));
                databaseRepository.createOrUpdateAd(
                    new AdsTable(adDto.getId(), storyIndex, fileName, null,
                        adDto.getIssuePdfImageAdDto().getClickThroughUrl(), story,
                        adDto.getFolio()));
                storyIndex++;
              }
            } catch (MalformedURLException e) {
              timber.log.Timber.e("Invalid URL%s", e);
            }
          }
        }
        // Story thumbnails and images share type 2 and the story's index; each one adds to that
        // story's pending count in itemsPerStoryId.
        if (!StringUtils.isEmptyOrNull(storyDto.getThumbnail())) {
          try {
            String thumbnailStory =
                fileSystemRepository.getFileNameFromUrl(new URL(storyDto.getThumbnail()));

            if (!StringUtils.isEmptyOrNull(thumbnailStory)) {
              File storyThumb = new File(storyDir, thumbnailStory);
              downloadMetadataTables.add(
                  new DownloadMetadataTable(downloadIssueRequest.getPublicationId(),
                      downloadIssueRequest.getIssueId(), storyDto.getThumbnail(),
                      storyThumb.toString(), storyDto.getId(), null, storyIndex, 2));
            }
          } catch (MalformedURLException e) {
            timber.log.Timber.e("Invalid URL%s", e);
          }
        }
        if (storyDto.getImage() != null) {
          for (ImageDto downloadImageDto : storyDto.getImage()) {
            try {
              String image =
                  fileSystemRepository.getFileNameFromUrl(new URL(downloadImageDto.getImageUrl()));

              if (!StringUtils.isEmptyOrNull(image)) {
                File storyImage = new File(storyDir, image);
                downloadMetadataTables.add(
                    new DownloadMetadataTable(downloadIssueRequest.getPublicationId(),
                        downloadIssueRequest.getIssueId(), downloadImageDto.getImageUrl(),
                        storyImage.toString(), storyDto.getId(), null, storyIndex, 2));
                final StoriesImageTable storyImageTable = new StoriesImageTable();
                storyImageTable.setImageUrl(downloadImageDto.getImageUrl());
                storyImageTable.setStory(story);
                databaseRepository.createOrUpdateStoryImage(storyImageTable);
              }
            } catch (MalformedURLException e) {
              timber.log.Timber.e("Invalid URL%s", e);
            }
          }
        }
        // CSS files are stored in the story folder, while fonts and template images below go to
        // shared folders outside the issue.
        for (String css : storyDto.getTemplate().getCssList()) {
          try {
            String cssFileName = fileSystemRepository.getFileNameFromUrl(new URL(css));

            if (!StringUtils.isEmptyOrNull(cssFileName)) {
              File storyCssFile = new File(storyDir, cssFileName);
              downloadMetadataTables.add(
                  new DownloadMetadataTable(downloadIssueRequest.getPublicationId(),
                      downloadIssueRequest.getIssueId(), css, storyCssFile.toString(),
                      storyDto.getId(), null, storyIndex, 5));
            }
          } catch (MalformedURLException e) {
            timber.log.Timber.e("Invalid URL%s", e);
          }
        }

        for (String font : storyDto.getTemplate().getFontList()) {
          try {
            String fontFileName = fileSystemRepository.getFileNameFromUrl(new URL(font));

            if (!StringUtils.isEmptyOrNull(fontFileName)) {
              File storyFontFile = new File(fileSystemRepository.getFontsDir(), fontFileName);
              downloadMetadataTables.add(
                  new DownloadMetadataTable(downloadIssueRequest.getPublicationId(),
                      downloadIssueRequest.getIssueId(), font, storyFontFile.toString(),
                      storyDto.getId(), null, storyIndex, 6));
            }
          } catch (MalformedURLException e) {
            timber.log.Timber.e("Invalid URL%s", e);
          }
        }
        // The shared template image folder is created only when this story lists template images
        // and the folder is missing.
        if (!storyDto.getTemplate().getImagesList().isEmpty() && !fileSystemRepository.getTemplateImagesDir()
            .exists()) {
          fileSystemRepository.getTemplateImagesDir().mkdirs();
        }

        for (String image : storyDto.getTemplate().getImagesList()) {
          try {
            String imageFileName = fileSystemRepository.getFileNameFromUrl(new URL(image));

            if (!StringUtils.isEmptyOrNull(imageFileName)) {
              File templateImageFile =
                  new File(fileSystemRepository.getTemplateImagesDir(), imageFileName);
              downloadMetadataTables.add(
                  new DownloadMetadataTable(downloadIssueRequest.getPublicationId(),
                      downloadIssueRequest.getIssueId(), image, templateImageFile.toString(),
                      storyDto.getId(), null, storyIndex, 7));
            }
          } catch (MalformedURLException e) {
            timber.log.Timber.e("Invalid URL%s", e);
          }
        }
        // Stores the index the story reached after its before-ads.
        story.setIndex(storyIndex);
        databaseRepository.createOrUpdateStory(story);
        // Comma-separated page numbers such as "3, 4" are split and trimmed to "3" and "4"; each
        // one found in pdfTables gets a story-to-page relation, and a null value gives no
        // relations.
        final String pageRange =
            StringUtils.firstNotEmptyOrNull(storyDto.getPageRange(), storyDto.getStartingPage());
        String[] pageNumbers = new String[0];
        if (pageRange != null) {
          pageNumbers = pageRange.split(",");
        }
        for (String pageNumber : pageNumbers) {
          pageNumber = pageNumber.trim();
          if (pdfTables.containsKey(pageNumber)) {
            final PdfTable pdfTable = pdfTables.get(pageNumber);
            final StoryPdfTable storyPdfTable = new StoryPdfTable(pdfTable, story);
            databaseRepository.createStoryPdfRelation(storyPdfTable);
          }
        }
        // Advances past the story so its after-ads take the next indexes.
        storyIndex++;
        final Pair<TreeSet<AdDto>, TreeSet<AdDto>> adsAfter = adsByRelativeObjectId.get(storyDto.getId());
        if (adsAfter != null) {
          for (AdDto adDto : adsAfter.second) {
            try {
              String fileName = fileSystemRepository.getFileNameFromUrl(
                  new URL(adDto.getIssuePdfImageAdDto().getLocalFileUrl()));

              if (!StringUtils.isEmptyOrNull(fileName)) {
                File storyAdFile = new File(
                    fileSystemRepository.getAdsDir(downloadIssueRequest.getPublicationId(),
                        downloadIssueRequest.getIssueId()), fileName);
                downloadMetadataTables.add(
                    new DownloadMetadataTable(downloadIssueRequest.getPublicationId(),
                        downloadIssueRequest.getIssueId(),
                        adDto.getIssuePdfImageAdDto().getLocalFileUrl(), storyAdFile.toString(),
                        storyDto.getId(), adDto.getId(), storyIndex, 3));
                databaseRepository.createOrUpdateAd(
                    new AdsTable(adDto.getId(), storyIndex, fileName, null,
                        adDto.getIssuePdfImageAdDto().getClickThroughUrl(), story,
                        adDto.getFolio()));
                storyIndex++;
              }
            } catch (MalformedURLException e) {
              timber.log.Timber.e("Invalid URL%s", e);
            }
          }
        }
      }
      databaseRepository.createOrUpdatePublication(publicationTable);
    }
    // Every metadata row is written before the priority row, so the worker never finds this issue
    // without its files; an empty list throws and the caller's transaction fails.
    if (downloadMetadataTables.size() > 0) {
      for (DownloadMetadataTable downloadMetadataTable : downloadMetadataTables) {
        databaseRepository.createDownloadMetadataTable(downloadMetadataTable);
      }
      setDownloadItemMaxPriority(downloadIssueRequest.getPublicationId(),
          downloadIssueRequest.getIssueId());
    } else {
      throw new Exception("No data to download. Rollback created data.");
    }
    return null;
  }

  /**
   * Returns the name of the section listing the story, or an empty string if none does; when
   * several sections list it, the last one in the list wins.
   */
  private String getStorySectionName(List<SectionDto> sections, int storyId) {
    String sectionName = "";
    for (SectionDto sectionDto : sections) {
      for (StorySectionDto storySectionDto : sectionDto.getStories()) {
        if (storySectionDto.getId() == storyId) {
          sectionName = sectionDto.getName();
        }
      }
    }

    return sectionName;
  }

  /**
   * Creates the priority row with the current time in milliseconds as its value.
   */
  private void createDownloadItemMaxPriority(int publicationId, int issueId) {
    try {
      DownloadPriorityTable downloadPriorityTable =
          new DownloadPriorityTable(publicationId, issueId, System.currentTimeMillis());
      databaseRepository.createOrUpdatePriority(downloadPriorityTable);
    } catch (SQLException e) {
      timber.log.Timber.e("Error creating/updating database" + e);
    }
  }

  /**
   * Setting 0 puts the issue below any row whose value is a timestamp; a missing row is left
   * missing.
   */
  private void setDownloadItemMinPriority(int publicationId, int issueId) {
    try {
      DownloadPriorityTable downloadPriorityTable =
          databaseRepository.getPriorityDownload(publicationId, issueId);
      if (downloadPriorityTable != null) {
        downloadPriorityTable.setPriority(0L);
        databaseRepository.createOrUpdatePriority(downloadPriorityTable);
      }
    } catch (SQLException e) {
      timber.log.Timber.e("Error creating/updating database" + e);
    }
  }

  /**
   * Refreshes an existing row to the current time, or creates one, so the latest request carries
   * the largest value.
   */
  private void setDownloadItemMaxPriority(int publicationId, int issueId) {
    try {
      DownloadPriorityTable downloadPriorityTable =
          databaseRepository.getPriorityDownload(publicationId, issueId);
      if (downloadPriorityTable != null) {
        downloadPriorityTable.setPriority(System.currentTimeMillis());
        databaseRepository.createOrUpdatePriority(downloadPriorityTable);
      } else {
        createDownloadItemMaxPriority(publicationId, issueId);
      }
    } catch (SQLException e) {
      timber.log.Timber.e("Error creating/updating database" + e);
    }
  }

  /**
   * Only shuts down a manager when a worker exists; the worker loop then continues and chooses the
   * next issue.
   */
  private void stopCurrentDownload() {
    if (workerThread != null && multipleDownloadManager != null) {
      multipleDownloadManager.shutdown();
    }
  }

  /**
   * For the issue already downloading, only the live queues are re-prioritized around the given
   * page. For any other issue, its priority is raised, page and mode are kept for
   * createDownloadQueues, and the current manager is stopped so the loop can switch issues.
   */
  public synchronized void changeCurrentIssueModeAndPage(int publicationId, int issueId, int mode,
      int page) {
    timber.log.Timber.d("changeCurrentIssueModeAndPage: ");
    timber.log.Timber.d("issueId: " + issueId);
    timber.log.Timber.d("mode: " + mode);
    timber.log.Timber.d("page: " + page);
    final DownloadIssueKey newDownloadKey = new DownloadIssueKey(publicationId, issueId);
    if (newDownloadKey.equals(currentDownloadKey)) {
      queues.setPriorityMode(mode);
      if (mode == PDF) {
        if (queues.getPrioritizedPositionPdf() != page) {
          queues.setPrioritizedPositionPdf(page);
        }
      } else if (mode == HTML) {
        if (queues.getPrioritizedPositionHtml() != page) {
          queues.setPrioritizedPositionHtml(page);
        }
      }
    } else {
      setDownloadItemMaxPriority(newDownloadKey.getPublicationId(), newDownloadKey.getIssueId());
      nextPageToUse = page;
      nextModeToUse = mode;
      stopCurrentDownload();
    }
  }

  public void setStatusCallback(DownloaderStatusCallback statusCallback) {
    this.statusCallback = statusCallback;
  }

  /**
   * Clears the stop flag and starts a worker only when none exists; a running worker keeps going
   * and sees the cleared flag.
   */
  public synchronized void startEngine() {
    cancelled = false;
    if (workerThread == null) {
      workerThread = new Thread(new DownloadWorker());
      workerThread.start();
    }
  }

  /**
   * Only signals: the worker leaves its loop at the next check of cancelled, and stopped issues
   * produce no onIssueStopped callback.
   */
  public boolean stopEngine() {
    cancelled = true;
    stopCurrentDownload();
    return true;
  }

  public void waitUntilEngineStops() {
    // Read into a local because the worker sets the field to null when it ends; join is skipped
    // when the worker is not running.
    final Thread worker = workerThread;
    if (worker != null && isRunning) {
      try {
        worker.join();
      } catch (InterruptedException e) {
        timber.log.Timber.e("Error stopping DownloaderEngine: " + e);
      }
    }
  }

  /**
   * Created fresh for each worker thread, so retryIssueCount starts at 0 whenever the engine
   * restarts.
   */
  class DownloadWorker implements Runnable {
    /**
     * A generic issue error is retried three times; counting 0 to 3, the fourth such error sets
     * cancelled.
     */
    private int MAX_ISSUE_RETRIES = 3;
    private int retryIssueCount;
    /**
     * Percent of the issue that one file represents, 100 divided by the issue's total file count.
     */
    float factor;
    long completedFiles;

    @Override public void run() {
      timber.log.Timber.d("Engine thread started");
      isRunning = true;
      // Runs while priority rows remain and nothing stopped it; each pass handles one issue chosen
      // by getNextIssueToDownload.
      while (!cancelled && getPendingDownloadsCount() > 0) {
        currentDownloadKey = getNextIssueToDownload();
        if (currentDownloadKey == null) {
          cancelled = true;
          break;
        }
        createDownloadQueues(currentDownloadKey);
        Long totalDownloads = getTotalFilesToDownload(currentDownloadKey);
        // Files already fetched before this pass count as done, so progress resumes where it
        // stopped: with 40 total and 30 queued, completedFiles starts at 10.
        completedFiles = totalDownloads - queues.size();
        if (queues.size() > 0) {
          multipleDownloadManager =
              new MultipleDownloadManager(currentDownloadKey, fileSystemRepository,
                  databaseRepository, connectivityRepository, downloader, queues,
                  new MultipleDownloadManagerCallback() {
                    @Override public void notifyItemDownloaded(
                        DownloadMetadataTable downloadMetadataTable) {
                      handleItemDownloaded(downloadMetadataTable);
                    }

                    @Override public void notifyIssueError(DownloadIssueKey downloadIssueKey,
                        Exception e) {
                      handleIssueError(downloadIssueKey, e);
                    }

                    // The status row is updated before the handlers run, so listeners that read
                    // the database see the new state.
                    @Override public void notifyIssueCompleted(DownloadIssueKey downloadIssueKey) {
                      updateDownloadStatus(downloadIssueKey.getIssueId(), DownloadStatus.DOWNLOADED);
                      handleIssueCompleted(downloadIssueKey);
                    }

                    @Override public void notifyIssueStarted(DownloadIssueKey downloadIssueKey) {
                      updateDownloadStatus(downloadIssueKey.getIssueId(), DownloadStatus.DOWNLOADING);
                      handleIssueStarted(downloadIssueKey);
                    }

                    @Override public void notifyIssueStopped(DownloadIssueKey downloadIssueKey) {
                      updateDownloadStatus(downloadIssueKey.getIssueId(), DownloadStatus.PAUSED);
                      handleIssueStopped(downloadIssueKey);
                    }
                  });
          multipleDownloadManager.start();
        } else {
          // Nothing is left to fetch (e.g. a finished issue raised again by a page change) or its
          // files could not be read, so no manager clears its priority row: it is cleared here and
          // the loop moves on.
          databaseRepository.deletePriorityDownload(currentDownloadKey.getPublicationId(),
              currentDownloadKey.getIssueId());
        }
      }
      // onFinished is sent only when no priority rows remain, not when the loop ended through
      // cancellation with work left.
      if (getPendingDownloadsCount() == 0 && statusCallback != null) {
        statusCallback.onFinished();
      }
      // Rows may have been added after the loop's last check; under the lock the worker clears its
      // field and starts a replacement if work remains and no stop was asked for. startEngine
      // re-enters the same lock from this thread.
      synchronized (DownloaderEngine.this) {
        workerThread = null;
        isRunning = false;
        currentDownloadKey = null;
        if (!cancelled && getPendingDownloadsCount() > 0) {
          startEngine();
        }
      }
      timber.log.Timber.d("Engine thread gracefully finished");
    }

    /**
     * Rebuilds the queues and counters from the issue's pending metadata rows. PDF types 0 and 1
     * are counted per page, types 2, 3, 5, 6 and 7 per story, and the type 4 cover is queued
     * without being counted. On a query error the queues stay cleared and the page and mode hints
     * are kept.
     */
    private void createDownloadQueues(DownloadIssueKey currentDownloadKey) {
      try {
        queues.clearAll();
        itemsPerPdfPage.clear();
        itemsPerStoryId.clear();
        List<DownloadMetadataTable> pdfItems = new ArrayList<>();
        List<DownloadMetadataTable> htmlItems = new ArrayList<>();
        for (DownloadMetadataTable downloadMetadataTable : databaseRepository.getPendingDownloadFiles(
            currentDownloadKey.getPublicationId(), currentDownloadKey.getIssueId())) {
          switch (downloadMetadataTable.getType()) {
            case 0:
            case 1:
              pdfItems.add(downloadMetadataTable);
              // SparseIntArray.get returns 0 for a missing key, so the first item of a page stores
              // 1.
              final int pdfPageValue = itemsPerPdfPage.get(downloadMetadataTable.getPageNumber());
              itemsPerPdfPage.put(downloadMetadataTable.getPageNumber(), pdfPageValue + 1);
              break;
            case 2:
            case 3:
              htmlItems.add(downloadMetadataTable);
              final int value = itemsPerStoryId.get(downloadMetadataTable.getStoryId());
              itemsPerStoryId.put(downloadMetadataTable.getStoryId(), value + 1);
              break;
            case 5:
            case 6:
            case 7:
              htmlItems.add(downloadMetadataTable);
              final int htmlItemsValue = itemsPerStoryId.get(downloadMetadataTable.getStoryId());
              itemsPerStoryId.put(downloadMetadataTable.getStoryId(), htmlItemsValue + 1);
              break;
            case 4:
              htmlItems.add(downloadMetadataTable);
            default:
          }
        }

        queues.addAllPdfItems(pdfItems);
        queues.addAllHtmlItems(htmlItems);
        // The PDF and HTML positions both start at the same page hint; without a hint both start
        // at 0 in mode 0, which is PDF.
        queues.setPrioritizedPositionPdf(nextPageToUse != null ? nextPageToUse : 0);
        queues.setPrioritizedPositionHtml(nextPageToUse != null ? nextPageToUse : 0);
        queues.setPriorityMode(nextModeToUse != null ? nextModeToUse : 0);
        nextPageToUse = null;
        nextModeToUse = null;
      } catch (SQLException e) {
        timber.log.Timber.e("Error querying downloads metadata" + e);
      }
    }

    /**
     * Returns null when the query throws, which makes run set cancelled and leave its loop.
     */
    private DownloadIssueKey getNextIssueToDownload() {
      DownloadIssueKey currentDownloadKey = null;
      try {
        DownloadPriorityTable downloadPriorityTable = databaseRepository.getMostPriorityDownload();
        currentDownloadKey = new DownloadIssueKey(downloadPriorityTable.getPublicationId(),
            downloadPriorityTable.getIssueId());
      } catch (SQLException ignored) {
      }
      return currentDownloadKey;
    }

    /**
     * Counts priority rows, meaning issues not yet finished; a query error counts as 0 and so ends
     * the loop.
     */
    private long getPendingDownloadsCount() {
      long pendingDownloadsCount = 0;
      try {
        pendingDownloadsCount = databaseRepository.getPriorityDownloadsCount();
      } catch (SQLException e) {
        timber.log.Timber.e("Error querying database" + e);
      }
      return pendingDownloadsCount;
    }

    /**
     * Returns the total number of files for the issue, fetched or not, and sets factor from it. A
     * total of 25 gives a factor of 4; a total of 0 or a failed query leaves factor at 0 so
     * progress stays 0.
     */
    private long getTotalFilesToDownload(DownloadIssueKey currentDownloadKey) {

      long pendingDownloadsCount = 0;
      factor = 0;
      try {
        pendingDownloadsCount =
            databaseRepository.getTotalDownloads(currentDownloadKey.getPublicationId(),
                currentDownloadKey.getIssueId());
        if (pendingDownloadsCount > 0) {
          float rawFactor = 100.0f / (1.0f * pendingDownloadsCount);
          factor = rawFactor;
        }
      } catch (SQLException e) {
        timber.log.Timber.e("Error querying database" + e);
      }
      return pendingDownloadsCount;
    }

    /**
     * Returns at once when no status callback is set, so the counters are then not updated.
     * Otherwise it reports progress as completedFiles times factor (the 11th of 40 files gives
     * 27.5) and updates the counter for the file's page or story.
     */
    private void handleItemDownloaded(DownloadMetadataTable downloadMetadataTable) {
      if (statusCallback == null) return;
      if (!cancelled) {
        statusCallback.onProgressChanged(downloadMetadataTable.getPublicationId(),
            downloadMetadataTable.getIssueId(),
            (++completedFiles * factor), downloadMetadataTable.getPath());
      }
      switch (downloadMetadataTable.getType()) {
        case 0:
        case 1:
          updatePdfPagePendingItems(downloadMetadataTable);
          break;
        case 2:
          updateStoryPendingItems(downloadMetadataTable);
          break;
        // Ads report their own completion with their index before being counted against their
        // story.
        case 3:
          statusCallback.onStoryAdCompleted(downloadMetadataTable.getPublicationId(),
              downloadMetadataTable.getIssueId(), downloadMetadataTable.getStoryId(),
              downloadMetadataTable.getAdId(), downloadMetadataTable.getPageNumber());
          updateStoryPendingItems(downloadMetadataTable);
          break;
        case 5:
          // A downloaded CSS file is rewritten before its story may be reported complete.
          replaceRelativePaths(downloadMetadataTable);
          updateStoryPendingItems(downloadMetadataTable);
          break;
        case 6:
        case 7:
          updateStoryPendingItems(downloadMetadataTable);
          break;
        default:
      }
    }

    /**
     * Hands the file to replaceFontsIn when isFontsFile accepts its path, otherwise to
     * replaceImagesIn when isStyleFile accepts it, and leaves it unchanged when neither does.
     */
    private void replaceRelativePaths(DownloadMetadataTable downloadMetadataTable) {
      if (ReaderFilesWritterKt.isFontsFile(downloadMetadataTable.getPath())) {
        ReaderFilesWritterKt.replaceFontsIn(new File(downloadMetadataTable.getPath()));
      } else if (ReaderFilesWritterKt.isStyleFile(downloadMetadataTable.getPath())) {
        ReaderFilesWritterKt.replaceImagesIn(new File(downloadMetadataTable.getPath()));
      }
    }

    /**
     * When the last pending file of a page arrives the page is reported complete, and when the PDF
     * queue is also empty every page is reported complete; otherwise the count is lowered by one.
     */
    private void updatePdfPagePendingItems(DownloadMetadataTable downloadMetadataTable) {
      final int pageCount = itemsPerPdfPage.get(downloadMetadataTable.getPageNumber());
      if (pageCount == 1) {
        itemsPerPdfPage.delete(downloadMetadataTable.getPageNumber());
        statusCallback.onPdfPageCompleted(downloadMetadataTable.getPublicationId(),
            downloadMetadataTable.getIssueId(), downloadMetadataTable.getPageNumber());
        if (queues.sizePdf() <= 0) {
          statusCallback.onAllPdfPagesCompleted(downloadMetadataTable.getPublicationId(),
              downloadMetadataTable.getIssueId());
        }
      } else {
        itemsPerPdfPage.put(downloadMetadataTable.getPageNumber(), pageCount - 1);
      }
    }

    /**
     * Works like updatePdfPagePendingItems per story id: the last file of a story reports that
     * story, and an empty HTML queue also reports all stories complete.
     */
    private void updateStoryPendingItems(DownloadMetadataTable downloadMetadataTable) {
      final int storyCount = itemsPerStoryId.get(downloadMetadataTable.getStoryId());
      if (storyCount == 1) {
        itemsPerStoryId.delete(downloadMetadataTable.getStoryId());
        statusCallback.onStoryCompleted(downloadMetadataTable.getPublicationId(),
            downloadMetadataTable.getIssueId(), downloadMetadataTable.getStoryId(),
            downloadMetadataTable.getPageNumber());
        if (queues.sizeHtml() <= 0) {
          statusCallback.onAllStoriesCompleted(downloadMetadataTable.getPublicationId(),
              downloadMetadataTable.getIssueId());
        }
      } else {
        itemsPerStoryId.put(downloadMetadataTable.getStoryId(), storyCount - 1);
      }
    }

    /**
     * A network error pauses the issue and stops the loop; a mobile-data refusal marks it not
     * allowed and stops the loop; neither uses up a retry. Any other error is logged, counts a
     * retry, drops the issue to priority 0 so other issues run first, and marks it ERROR.
     */
    private void handleIssueError(DownloadIssueKey downloadIssueKey, Exception innerException) {
      if (innerException instanceof CalnovoErrorType.NetworkError) {
        cancelled = true;
        updateDownloadStatus(downloadIssueKey.getIssueId(), DownloadStatus.PAUSED);
        if (statusCallback == null) return;
        statusCallback.onPaused(downloadIssueKey.getPublicationId(),
            downloadIssueKey.getIssueId(), PausedStatus.NO_INTERNET_CONNECTION);
        return;
      }

      if (innerException instanceof CalnovoErrorType.MobileDataDownloadNotAllowed) {
        cancelled = true;
        updateDownloadStatus(downloadIssueKey.getIssueId(), DownloadStatus.NOT_ALLOWED);
        if (statusCallback == null) return;
        statusCallback.onPaused(downloadIssueKey.getPublicationId(),
            downloadIssueKey.getIssueId(), PausedStatus.MOBILE_DATA_NOT_ENABLED);
        return;
      }

      sendNonFatalToErrorRepository(downloadIssueKey, innerException);
      if (retryIssueCount < MAX_ISSUE_RETRIES) {
        retryIssueCount++;
      } else {
        cancelled = true;
      }
      setDownloadItemMinPriority(downloadIssueKey.getPublicationId(),
          downloadIssueKey.getIssueId());
      updateDownloadStatus(downloadIssueKey.getIssueId(), DownloadStatus.ERROR);
      if (statusCallback != null) {
        statusCallback.onError(downloadIssueKey.getPublicationId(),
            downloadIssueKey.getIssueId(), innerException);
      }
    }

    private void sendNonFatalToErrorRepository(DownloadIssueKey downloadIssueKey,
        Exception innerException) {
      // SocketException errors are kept out of the analytics log; all other generic errors are
      // logged with the publication and issue ids.
      if (!(innerException instanceof SocketException)) {
        String issueDescription =
            "PublicationId: " + downloadIssueKey.getPublicationId() + "/IssueId: " + downloadIssueKey.getIssueId();
        AnalyticsTracker.INSTANCE.logError(DownloaderEngine.TAG, issueDescription, innerException);
      }
    }

    private void handleIssueCompleted(DownloadIssueKey downloadIssueKey) {
      // Each completed issue resets the retry budget, so the limit applies to errors between two
      // completions.
      retryIssueCount = 0;
      if (statusCallback != null) {
        statusCallback.onIssueCompleted(downloadIssueKey.getPublicationId(),
            downloadIssueKey.getIssueId(), getPendingDownloadsCount());
      }
    }

    private void handleIssueStarted(DownloadIssueKey downloadIssueKey) {
      if (statusCallback != null) {
        statusCallback.onIssueStarted(downloadIssueKey.getPublicationId(),
            downloadIssueKey.getIssueId(), getPendingDownloadsCount());
      }
    }

    private void handleIssueStopped(DownloadIssueKey downloadIssueKey) {
      // Stops caused by stopEngine or by an error that set cancelled produce no callback; only
      // stops from switching issues are reported.
      if (!cancelled && statusCallback != null) {
        statusCallback.onIssueStopped(downloadIssueKey.getPublicationId(),
            downloadIssueKey.getIssueId());
      }
    }

    /**
     * Failures are only logged, so a status that could not be written leaves the previous status
     * in the database.
     */
    private void updateDownloadStatus(int issueId, DownloadStatus status) {
      try {
        databaseRepository.updateDownloadStatus(issueId, status);
      } catch (SQLException e) {
        timber.log.Timber.e("Error querying database" + e);
      }
    }
  }

  /**
   * Creates one HTML file per story on disk through the file system repository, before any
   * database rows exist.
   */
  private void createStoryHtmlFiles(int publicationId, int issueId, List<StoryDto> stories) {
    for (StoryDto storyDto : stories) {
      fileSystemRepository.createStoryHtmlFile(publicationId, issueId, storyDto);
    }
  }
}

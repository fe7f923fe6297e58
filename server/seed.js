// Loads sample-data.json into parse-server through its REST API. Run by start.sh; idempotent:
// schemas and config are (re)applied every time, the data only when Story 96G6iqH0Pv is missing.
'use strict';
const fs = require('fs');
const path = require('path');
const zlib = require('zlib');

const SERVER_URL = process.env.SERVER_URL || 'http://127.0.0.1:1337/parse';
const APP_ID = process.env.APP_ID || 'newsinlevels';
const MASTER_KEY = process.env.MASTER_KEY;
const MAINTENANCE_KEY = process.env.MAINTENANCE_KEY;
const MARKER_STORY = '96G6iqH0Pv';

// Every class with all its columns, declared up front: on PostgreSQL a column that is not in the
// schema does not exist, and a query naming it (e.g. isApproved != false) returns nothing.
const SCHEMAS = {
  Article: {title: 'String', imageUrl: 'String', description: 'String', postedTime: 'Date',
    watchCount: 'Number', loveCount: 'Number', isEnabled: 'Boolean', isApproved: 'Boolean'},
  ArticleContent: {articleId: 'String', level: 'Number', content: 'String', videoUrl: 'String'},
  Story: {name: 'String', slug: 'String', author: 'String', description: 'String', coverUrl: 'String',
    genreIds: 'Array', levelId: 'Number', lengthId: 'Number', newWords: 'Array', chapterCount: 'Number',
    hasAudio: 'Boolean', watchCount: 'Number', loveCount: 'Number', isEnabled: 'Boolean', isApproved: 'Boolean'},
  StoryContent: {storyId: 'String', chapter: 'Number', title: 'String', content: 'String', youTubeId: 'String'},
};

async function api(method, urlPath, body, {key = 'master', contentType = 'application/json'} = {}) {
  const headers = {'X-Parse-Application-Id': APP_ID, 'Content-Type': contentType};
  if (key === 'master') headers['X-Parse-Master-Key'] = MASTER_KEY;
  if (key === 'maintenance') headers['X-Parse-Maintenance-Key'] = MAINTENANCE_KEY;
  const res = await fetch(SERVER_URL + urlPath, {
    method, headers,
    body: body === undefined ? undefined : Buffer.isBuffer(body) ? body : JSON.stringify(body),
  });
  const json = await res.json().catch(() => ({}));
  return {status: res.status, json};
}

async function must(method, urlPath, body, opts) {
  const r = await api(method, urlPath, body, opts);
  if (r.status >= 300) throw new Error(`${method} ${urlPath} -> ${r.status} ${JSON.stringify(r.json)}`);
  return r.json;
}

// A solid-colour RGB PNG (64x40), built by hand: signature, IHDR, IDAT, IEND.
function png([r, g, b], width = 64, height = 40) {
  const crcTable = Array.from({length: 256}, (_, n) => {
    let c = n;
    for (let k = 0; k < 8; k++) c = c & 1 ? 0xedb88320 ^ (c >>> 1) : c >>> 1;
    return c >>> 0;
  });
  const crc = buf => {
    let c = 0xffffffff;
    for (const byte of buf) c = crcTable[(c ^ byte) & 0xff] ^ (c >>> 8);
    return (c ^ 0xffffffff) >>> 0;
  };
  const chunk = (type, data) => {
    const len = Buffer.alloc(4); len.writeUInt32BE(data.length);
    const td = Buffer.concat([Buffer.from(type, 'ascii'), data]);
    const c = Buffer.alloc(4); c.writeUInt32BE(crc(td));
    return Buffer.concat([len, td, c]);
  };
  const ihdr = Buffer.alloc(13);
  ihdr.writeUInt32BE(width, 0); ihdr.writeUInt32BE(height, 4);
  ihdr[8] = 8; ihdr[9] = 2; // 8 bits per channel, truecolour
  const row = Buffer.concat([Buffer.from([0]), Buffer.from(Array(width).fill([r, g, b]).flat())]);
  const raw = Buffer.concat(Array(height).fill(row));
  return Buffer.concat([Buffer.from([0x89, 0x50, 0x4e, 0x47, 0x0d, 0x0a, 0x1a, 0x0a]),
    chunk('IHDR', ihdr), chunk('IDAT', zlib.deflateSync(raw)), chunk('IEND', Buffer.alloc(0))]);
}

async function ensureSchemas() {
  const {results} = await must('GET', '/schemas');
  for (const [className, types] of Object.entries(SCHEMAS)) {
    const have = (results.find(s => s.className === className) || {}).fields;
    const missing = Object.entries(types).filter(([name]) => !have || !have[name]);
    if (!missing.length) continue;
    const fields = Object.fromEntries(missing.map(([name, type]) => [name, {type}]));
    await must(have ? 'PUT' : 'POST', `/schemas/${className}`, {className, fields});
    console.log(`schema ${className}: ${have ? 'added' : 'created with'} ${missing.map(m => m[0]).join(', ')}`);
  }
}

// Sends batch requests; a row that already exists (code 137, e.g. after a half-finished earlier
// run) counts as done.
async function batch(requests, opts) {
  for (let i = 0; i < requests.length; i += 50) {
    const results = await must('POST', '/batch', {requests: requests.slice(i, i + 50)}, opts);
    const errors = results.filter(r => r.error && r.error.code !== 137);
    if (errors.length) throw new Error('batch errors: ' + JSON.stringify(errors));
  }
}

async function loadData() {
  const data = JSON.parse(fs.readFileSync(path.join(__dirname, 'sample-data.json'), 'utf8'));
  const urls = {};
  for (const [name, rgb] of Object.entries(data.images)) {
    const file = await must('POST', `/files/${name}`, png(rgb), {contentType: 'image/png'});
    urls[name] = file.url;
  }
  console.log('uploaded images:', Object.values(urls).join(' '));

  const post = (className, body) => ({method: 'POST', path: `/parse/classes/${className}`, body});
  const articles = [], contents = [], stories = [], chapters = [];
  for (const {image, levels, ...a} of data.articles) {
    articles.push(post('Article', {...a, imageUrl: urls[image], postedTime: {__type: 'Date', iso: a.postedTime}}));
    (levels || []).forEach((content, i) => contents.push(post('ArticleContent', {
      objectId: `${a.objectId}l${i + 1}`, articleId: a.objectId, level: i + 1, content,
      videoUrl: `vid-${a.objectId}-${i + 1}`})));
  }
  for (const {cover, chapters: chs, createdAt, ...s} of data.stories) {
    // createdAt (for "newest first") can only be set with the maintenance key.
    stories.push(post('Story', {...s, coverUrl: urls[cover], chapterCount: chs.length,
      createdAt: {__type: 'Date', iso: createdAt}}));
    chs.forEach((ch, i) => chapters.push(post('StoryContent', {
      objectId: `${s.objectId}c${i + 1}`, storyId: s.objectId, chapter: i + 1, title: ch.title,
      content: ch.text.join('\n\n'), youTubeId: `yt-${s.objectId}-${i + 1}`})));
  }
  await batch([...articles, ...contents, ...chapters]);
  // The marker story goes last, so its presence means everything before it was loaded.
  const isMarker = r => r.body.objectId === MARKER_STORY;
  await batch(stories.filter(r => !isMarker(r)), {key: 'maintenance'});
  await batch(stories.filter(isMarker), {key: 'maintenance'});
  console.log(`loaded ${articles.length} Article, ${contents.length} ArticleContent, ` +
    `${stories.length} Story, ${chapters.length} StoryContent`);
}

// RESEED=1 (start.sh --reseed): delete every row of the four classes and the images they use.
async function clearData() {
  const files = new Set();
  for (const className of Object.keys(SCHEMAS)) {
    const {results} = await must('GET', `/classes/${className}?limit=10000&keys=imageUrl,coverUrl`);
    for (const r of results) for (const u of [r.imageUrl, r.coverUrl]) if (u) files.add(u.split('/').pop());
    await batch(results.map(r => ({method: 'DELETE', path: `/parse/classes/${className}/${r.objectId}`})));
    console.log(`deleted ${results.length} ${className}`);
  }
  for (const name of files) await api('DELETE', `/files/${name}`);
}

(async () => {
  await ensureSchemas();
  if (process.env.RESEED === '1') await clearData();
  const marker = await must('GET', `/classes/Story?where=${encodeURIComponent(JSON.stringify({objectId: MARKER_STORY}))}`);
  if (marker.results.length) console.log(`sample data already loaded (Story ${MARKER_STORY} exists)`);
  else await loadData();
  await must('PUT', '/config', {params: {minAndroidVersion: 1}});
  console.log('config: minAndroidVersion=1');
})().catch(e => { console.error(e.message || e); process.exit(1); });

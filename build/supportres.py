#!/usr/bin/env python3
"""The old support libraries (material-dialogs' own dependencies) define many resources again that
AndroidX defines too, some of their attrs in other formats. This keeps, from each support AAR's
res/, only what no other library defines (e.g. material-dialogs' list item drawables), written to
target/support-res/<aar>/ for aapt (usage: supportres.py target aar...)."""
import os, re, shutil, sys

target, aars = sys.argv[1], sys.argv[2:]
support = [a for a in aars if '/com/android/support/' in a]
others = [a for a in aars if '/com/android/support/' not in a]


def res_dir(aar):
    return os.path.join(target, 'aar', os.path.basename(aar)[:-4], 'res')


ENTRY = re.compile(r'<(?:(attr|string|color|dimen|bool|integer|style|declare-styleable|string-array|integer-array|array|plurals|drawable|fraction)|item[^>]*?type="(\w+)")[^>]*?name="([^"]+)"')


def defined(res):
    names = set()
    for folder in os.listdir(res):
        path = os.path.join(res, folder)
        kind = folder.split('-')[0]
        for f in os.listdir(path):
            if kind == 'values':
                text = open(os.path.join(path, f), encoding='utf-8').read()
                for tag, item, name in ENTRY.findall(text):
                    names.add(((tag or item).replace('declare-styleable', 'styleable'), name))
                names.update(('attr', n) for n in re.findall(r'<attr[^>]*name="([^"]+)"', text))
            else:
                names.add((kind, f.split('.')[0]))
    return names


known = set()
for aar in others:
    if os.path.isdir(res_dir(aar)):
        known |= defined(res_dir(aar))
out_root = os.path.join(target, 'support-res')
shutil.rmtree(out_root, ignore_errors=True)
for aar in support:
    res = res_dir(aar)
    if not os.path.isdir(res):
        continue
    out = os.path.join(out_root, os.path.basename(aar)[:-4])
    for folder in os.listdir(res):
        kind = folder.split('-')[0]
        for f in os.listdir(os.path.join(res, folder)):
            src = os.path.join(res, folder, f)
            if kind == 'values':
                text = open(src, encoding='utf-8').read()
                body = re.search(r'<resources[^>]*>(.*)</resources>', text, re.S)
                if not body:
                    continue
                kept = []
                for m in re.finditer(r'\s*(<(\S+)[^>]*?name="([^"]+)"[^>]*?(?:/>|>.*?</\2>))', body.group(1), re.S):
                    tag, name = m.group(2), m.group(3)
                    t = re.search(r'type="(\w+)"', m.group(1)) if tag == 'item' else None
                    kind_name = ((t.group(1) if t else tag).replace('declare-styleable', 'styleable'), name)
                    if kind_name not in known and kind_name[0] not in ('attr', 'styleable', 'style'):
                        kept.append(m.group(1))
                if kept:
                    os.makedirs(os.path.join(out, folder), exist_ok=True)
                    with open(os.path.join(out, folder, f), 'w', encoding='utf-8') as w:
                        w.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(kept))
            elif (kind, f.split('.')[0]) not in known:
                os.makedirs(os.path.join(out, folder), exist_ok=True)
                shutil.copy(src, os.path.join(out, folder, f))

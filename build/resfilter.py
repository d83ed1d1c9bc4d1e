#!/usr/bin/env python3
"""Rewrites an unpacked library res/ folder into what Debian's aapt (API 29 framework) accepts:
drops -vNN folders above 29, inlines <macro>s, writes <id/> and percent <dimen> as <item>,
drops format= on android: attrs, turns forward @id/ into @+id/ in files, and removes android:
attributes that the framework does not know (usage: resfilter.py res/ framework-res.apk target/)."""
import os, re, shutil, subprocess, sys

res, framework, target = sys.argv[1], sys.argv[2], sys.argv[3]
cache = os.path.join(target, 'framework-attrs.txt')
if not os.path.exists(cache):
    dump = subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout
    names = sorted(set(re.findall(r'android:attr/(\w+)', dump)))
    with open(cache, 'w') as f:
        f.write('\n'.join(names))
known = set(open(cache).read().split())

for d in list(os.listdir(res)):
    m = re.search(r'-v(\d+)(-|$)', d)
    if m and int(m.group(1)) > 29:
        shutil.rmtree(os.path.join(res, d))

files = []
for root, _, names in os.walk(res):
    files += [os.path.join(root, n) for n in names if n.endswith('.xml')]
macros = {}
for path in files:
    if os.path.basename(os.path.dirname(path)).startswith('values'):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding='utf-8').read()):
            macros[name] = value.strip()

def fix(path, text):
    values = os.path.basename(os.path.dirname(path)).startswith('values')
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    if values:
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
        text = re.sub(r'(<attr) format="[^"]*" (name="android:\w+")', r'\1 \2', text)
        text = re.sub(r'(<attr name="android:\w+") format="[^"]*"', r'\1', text)
        def attr(m):
            if m.group(1) in known:
                return m.group(0)
            print(os.path.basename(res.rstrip('/')), 'drops android:%s' % m.group(1))
            return ''
        text = re.sub(r'\s*<attr name="android:(\w+)"\s*/>', attr, text)
        text = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>', attr, text)
    else:
        text = text.replace('"@id/', '"@+id/')
        text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else '', text)
    return text

for path in files:
    text = open(path, encoding='utf-8').read()
    new = fix(path, text)
    if new != text:
        open(path, 'w', encoding='utf-8').write(new)

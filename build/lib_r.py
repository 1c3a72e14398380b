"""Writes R.java for each AAR package: the symbols of its own R.txt, with the ids aapt linked."""
import os, re, sys

linked_txt, out_dir, lib_txts = sys.argv[1], sys.argv[2], sys.argv[3:]
linked = {}
for line in open(linked_txt):
    kind, typ, name, value = line.rstrip('\n').split(' ', 3)
    linked[(typ, name)] = (kind, value)

for txt in lib_txts:
    d = os.path.dirname(txt)
    m = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml')).read())
    if not m:
        continue
    pkg = m.group(1)
    types = {}
    for line in open(txt):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) < 3:
            continue
        typ, name = parts[1], parts[2]
        if (typ, name) in linked:
            kind, value = linked[(typ, name)]
            types.setdefault(typ, {})[name] = (kind, value)
    path = os.path.join(out_dir, *pkg.split('.'), 'R.java')
    if os.path.exists(path):
        continue
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % pkg)
        for typ in sorted(types):
            f.write('  public static final class %s {\n' % typ)
            for name, (kind, value) in sorted(types[typ].items()):
                if kind == 'int[]':
                    f.write('    public static final int[] %s = %s;\n' % (name, value))
                else:
                    f.write('    public static final int %s = %s;\n' % (name, value))
            f.write('  }\n')
        f.write('}\n')
